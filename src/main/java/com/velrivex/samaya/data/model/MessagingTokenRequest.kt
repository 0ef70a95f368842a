/*
 * Carries only a fireBaseUserId, the same field that LoginRequest also holds.
 */
package com.velrivex.samaya.data.model

data class MessagingTokenRequest(
    val fireBaseUserId: String
)
