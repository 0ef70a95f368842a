/*
 * Uploads locally stored HR communication records to the server as a background WorkManager job.
 * doWork reads the records whose status is DATA_READY_TO_SYNC and hands each one to
 * sendAskHrDetail. sendAskHrDetail builds the request parts through the repository, calls the API
 * synchronously and, when the server accepts the record, updates its status in the DAO. The three
 * lateinit dependencies must be assigned before doWork runs.
 */
package com.velrivex.samaya.utils.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.api.CommunicationApi
import app.data.repo.communication.HrCommunicationRepository
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncAskToHrWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    lateinit var hrCommunicationDetailDao: HrCommunicationDetailDao

    lateinit var cysaDexApiService: CommunicationApi

    lateinit var cysaDexRepo: HrCommunicationRepository


    override suspend fun doWork(): Result {

        return withContext(Dispatchers.IO) {
            try {
                val detailsReadyToSync =
                    hrCommunicationDetailDao.getHrDetailsReadyToSync("DATA_READY_TO_SYNC")

                // Starts as success and can only switch to retry, so one rejected record makes the
                // whole run retry while the records after it are still sent.
                var result = Result.success()
                // Process each detail one after another
                detailsReadyToSync.forEach { detail ->
                    val sendResult =
                        sendAskHrDetail(detail)

                    if (sendResult == Result.retry()) result = sendResult




                }
                // Every detail has been tried; one the server did not accept makes the run retry
                result
            } catch (e: Exception) {
                // An exception from the DAO, the repository or a call ends the loop early, so
                // later records wait for the next run and records already updated stay updated.
                e.printStackTrace()
                Result.retry() // Retry if an exception occurs
            }
        }
    }

    suspend fun sendAskHrDetail(hrCommunicationDetail: HrCommunicationDetail): Result {
        // The pair's first value is the optional file part and its second the field map; whether
        // the file part is null picks the endpoint.
        val parts = cysaDexRepo.buildAskHrParts(hrCommunicationDetail)

        val response = if (parts.first == null) {
            // No file attachment, only upload the field map
            cysaDexApiService.saveAskHrDetailsFields(parts.second).execute()
        } else {
            // Upload the file part together with the field map
            cysaDexApiService.saveAskHrDetails(
                fileParts = parts.first!!,
                communicationRequest = parts.second
            ).execute()

        }

        return response.body()

            .run {
                when (this) {
                    // A missing body, which Retrofit gives for a non-2xx reply, also means retry.
                    null -> Result.retry()

                    else -> {
                        when {
                            // Both the HTTP status and the body's status field must be 200; an
                            // HTTP 200 reply whose body carries another status still retries.
                            response.isSuccessful && this.status == 200 -> {

                                // Only an accepted record has its status changed, keyed by its
                                // mobileId.
                                hrCommunicationDetailDao.alterAskHrStatus(hrCommunicationDetail.mobileId)
                                Result.success()
                            }

                            else -> {
                                Result.retry()

                            }
                        }
                    }

                }

            }


    }

}
