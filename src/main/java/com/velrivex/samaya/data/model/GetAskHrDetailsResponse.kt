/*
 * Holds a status code, a message and a nullable list of HrCommunicationDetail entries.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail

data class GetAskHrDetailsResponse(
    val status: Int,
    val message: String,
    val askHrDetail: List<HrCommunicationDetail>?,
)
