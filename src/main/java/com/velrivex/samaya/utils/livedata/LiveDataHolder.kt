package com.velrivex.samaya.utils.livedata

import androidx.lifecycle.MediatorLiveData

/** A LiveData that takes its values from the sources added to it. */
class LiveDataHolder<T> : MediatorLiveData<T>()
