/*
 * Holds a list of HrCommunicationDetail entries and a separate totalCount.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail

data class HrMessageResponse(
    val messageList: List<HrCommunicationDetail>,
    val totalCount: Int
)
