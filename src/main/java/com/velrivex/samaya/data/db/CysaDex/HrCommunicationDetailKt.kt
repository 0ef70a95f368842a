/*
 * Maps a stored HrCommunicationDetail to an HrCommunicationDetailRequest, passing its fields by
 * position, so their order must match the request's constructor.
 */
@file:JvmName("HrCommunicationDetailKt")
package com.velrivex.samaya.data.db.CysaDex

import com.velrivex.samaya.data.model.HrCommunicationDetailRequest

/**
 * Status is always sent as "SUBMITTED", whatever detail.status holds.
 */
fun HrCommunicationDetail.toServiceRequest(): HrCommunicationDetailRequest {
    return HrCommunicationDetailRequest(mobileId, type, isAnonymous(), message, attachedFile, createdDate, "SUBMITTED")
}
