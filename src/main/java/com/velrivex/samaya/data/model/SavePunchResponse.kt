/*
 * Holds untyped error messages, a status string and an untyped response id.
 */
package com.velrivex.samaya.data.model

data class SavePunchResponse(
    val errorMessage: List<Any>,
    val httpStatus: String,
    val responseId: Any
)
