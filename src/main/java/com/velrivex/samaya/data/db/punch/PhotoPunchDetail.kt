/*
 * Four non-null strings pairing a photo's id and URL with its punch time and device direction.
 */
package com.velrivex.samaya.data.db.punch

data class PhotoPunchDetail(
    val photoId: String,
    val photoUrl: String,
    val photoPunchTime: String,
    val deviceDirection: String
)
