/*
 * Pairs a Bitmap with a flag marking whether it is an attack.
 */
package com.velrivex.samaya.data.model

import android.graphics.Bitmap

data class VideoAttackResponse(
    val isAttack: Boolean,
    val image: Bitmap
)
