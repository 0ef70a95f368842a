/*
 * Holds a message and integer status, the fields MessagingTokenResponse also has.
 */
package com.velrivex.samaya.data.model

data class PunchEvent(
    val message: String,
    val status: Int
)
