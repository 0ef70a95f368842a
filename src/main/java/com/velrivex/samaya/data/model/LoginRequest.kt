/*
 * Carries login credentials, organization id and device fields; only captchaToken has a default
 * value.
 */
package com.velrivex.samaya.data.model

data class LoginRequest(
    val username: String,
    val password: String,
    val organizationId: Long,
    val imei: String,
    val captchaToken: String = "",
    val fireBaseUserId: String

)
