/*
 * Pairs an integer status and message with a photoId kept as text.
 */
package com.velrivex.samaya.data.model

data class PhotoPunchResponse(
    val status: Int,
    val message: String,
    val photoId: String
)
