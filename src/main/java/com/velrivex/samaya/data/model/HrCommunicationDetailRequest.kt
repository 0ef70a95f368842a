/*
 * Bundles seven fields of one HR communication; only attachment may be null.
 */
package com.velrivex.samaya.data.model

data class HrCommunicationDetailRequest(
    val id: String,
    val type: String,
    val isAnonymous: Boolean,
    val message: String,
    val attachment: String?,
    val createdDate: String,
    val status: String,
)
