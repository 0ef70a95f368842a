/*
 * Carries a username, a URL and a Long organization id together as one value.
 */
package com.velrivex.samaya.data.model

data class ForgotPasswordRequest(
    val username: String,
    val url: String,
    val organizationId: Long,
)
