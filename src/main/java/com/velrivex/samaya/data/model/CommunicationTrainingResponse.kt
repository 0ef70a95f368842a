/*
 * Pairs a list of CommunicationTrainingDetail records with a Long named response.
 */
package com.velrivex.samaya.data.model

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail

data class CommunicationTrainingResponse(val communicationResponseModelList: List<CommunicationTrainingDetail>, val response: Long)
