/*
 * Pairs an integer status code with a text message, both read-only.
 */
package com.velrivex.samaya.data.model

data class MessagingTokenResponse(
    val status: Int,
    val message: String
)
