/*
 * Immutable holder for a status code, message text and response id.
 */
package com.velrivex.samaya.data.model

data class AskHrResponse(val status: Int, val message: String, val responseId: String)
