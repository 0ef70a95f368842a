package com.velrivex.samaya.data.remote.networkUtil

import app.network.auth.ApiResult

/** The server call result under the name some screens use. */
typealias Resource<T> = ApiResult<T>
