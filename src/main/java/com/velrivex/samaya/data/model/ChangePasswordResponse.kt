/*
 * Carries a single nullable error message string and nothing else.
 */
package com.velrivex.samaya.data.model

data class ChangePasswordResponse(val errorMessage: String?)
