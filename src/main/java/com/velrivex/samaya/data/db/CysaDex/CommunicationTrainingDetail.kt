/*
 * Immutable record: id, title and type are required, while message, all three dates, attachment
 * and url may be null.
 */
package com.velrivex.samaya.data.db.CysaDex

import java.util.Date

data class CommunicationTrainingDetail(
    val id: String,
    val title: String,
    val message: String?,
    val createdDate: Date?,
    val expiryDate: Date?,
    val attachment: String?,
    val url: String?,
    val type: String,
    val lastUpdated: Date?
    )
