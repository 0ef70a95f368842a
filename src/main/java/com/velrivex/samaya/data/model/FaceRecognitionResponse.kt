/*
 * Holds an integer status and a message string from a face recognition call.
 */
package com.velrivex.samaya.data.model

data class FaceRecognitionResponse(
    val status: Int,
    val message: String,
)
