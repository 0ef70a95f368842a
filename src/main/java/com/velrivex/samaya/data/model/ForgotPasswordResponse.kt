/*
 * Holds one error message, which the type allows to be null.
 */
package com.velrivex.samaya.data.model

data class ForgotPasswordResponse(
    val errorMessage: String?,
)
