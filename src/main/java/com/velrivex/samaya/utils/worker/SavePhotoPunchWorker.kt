/*
 * Uploads photo punches that were stored offline, from a WorkManager coroutine worker running on
 * the IO dispatcher. doWork fetches the stored punches and keeps a foreground service running
 * around the loop. Each punch goes straight to savePhotoPunch, or first through
 * validatePhotoAndSave, which sends the registered face image and the punch photo to a recognition
 * endpoint and then saves with status "SUCCESS" or "FAILED". A punch is deleted locally only when
 * the server answers 201 or rejects it for the geofence; any other outcome keeps it stored and
 * marks the whole run for retry.
 */
package com.velrivex.samaya.utils.worker

import app.di.ServerUrl
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.api.PunchApi
import app.helpers.NotificationHelper
import app.punch.repo.AttendanceRepository
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.utils.getLocationName
import `in`.velrivex.samaya.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File

class SavePhotoPunchWorker(private val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    /**
     * These lateinit fields must be assigned before doWork runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var punchesRepo: AttendanceRepository
    lateinit var sharedPreferences: SharedPreferences
    lateinit var punchApiService: PunchApi


    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // A null list means there is nothing to sync, so the run ends as success without starting
        // the service.
        val offlineData = punchesRepo.fetchOfflinePhotoPunches() ?: return@withContext Result.success()
        // The sync notification shows while the stored photo punches are sent; an item that failed makes the work retry.
        val syncService = Intent(context, SavePhotoPunchService::class.java)
        ContextCompat.startForegroundService(context, syncService)
        // The result starts as success and only ever moves to retry, so one failing punch does not
        // stop the others from being sent.
        var result = Result.success()

        offlineData.forEach { offlinePhotoPunch ->
            try {
                // Punches with these statuses are saved directly; others are checked against the registered face first
                if (offlinePhotoPunch.syncStatus == "DATA_READY_TO_SYNC" || offlinePhotoPunch.syncStatus == "SUCCESS"
                ) {
                    if (savePhotoPunch(offlinePhotoPunch, "SUCCESS") == Result.retry()) result = Result.retry()
                } else {
                    if (validatePhotoAndSave(offlinePhotoPunch) == Result.retry()) result = Result.retry()
                }

            } catch (e: Exception) {
                Timber.e(e)
                // Any exception, such as a network error from execute or an unparsable coordinate,
                // is logged and marks the run for retry; the loop continues with the next punch.
                result = Result.retry()
            }
        }

        context.stopService(syncService)
        return@withContext result
    }


    private suspend fun savePhotoPunch(
        offlineData: OfflinePhotoPunch,
        status: String
    ): Result {
        // With no stored location name, the name is looked up from the stored latitude and
        // longitude. If the lookup returns the generic current_location text, an empty name is
        // sent instead.
        val location = if (offlineData.location.isNullOrEmpty()) {
            val locationName = context.getLocationName(
                offlineData.locationLatitude.toDouble(), offlineData.locationLongitude.toDouble()
            )
            if (locationName.contentEquals(context.getString(R.string.current_location))) "" else locationName
        } else {
            offlineData.location
        }

        val photoParts = punchesRepo.buildPhotoPunchParts(offlineData, location)
        val responseCall = punchApiService.savePhotoPunch(photoParts.first, photoParts.second, status)
        // execute blocks the thread, which is acceptable because doWork runs on Dispatchers.IO.
        val response = responseCall.execute()


        if (response.isSuccessful) {
            val responseBody = response.body()
            // Acceptance needs both an HTTP success and status 201 in the body; the punch is then
            // deleted so it is never sent twice.
            if (responseBody != null && responseBody.status == 201) {
                showNotification(
                    offlineData.punchTimeString, offlineData.deviceDirection, "SUCCESS"
                )
                punchesRepo.deleteOfflinePunch(offlineData)
                return Result.success()

            } else if (responseBody != null && responseBody.status == 401 && responseBody.message
                    ?.contains("geofence", ignoreCase = true) == true
            ) {
                showNotification(
                    offlineData.punchTimeString, offlineData.deviceDirection, "FAILED - Outside of geofence"
                )
                // A geofence rejection is final, so the punch is deleted and the run is not
                // retried for it.
                punchesRepo.deleteOfflinePunch(offlineData)
                return Result.success()
            } else {
                // A null body or any other body status keeps the punch stored for the next
                // attempt.
                return Result.retry()
            }
        } else {
            return Result.retry()
        }

    }


    private suspend fun validatePhotoAndSave(offlineData: OfflinePhotoPunch): Result {
        val fileUri = sharedPreferences.getString(
            "FACE_REGISTERED_IMAGE", ""
        ) as String

        val storedImage = Uri.parse(fileUri)
        // Uri.path yields the filesystem path of the registered face image to upload.
        val oldFile = File(storedImage.path)
        val oldFileRqBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(), oldFile
        )
        val finalOldFile = MultipartBody.Part.createFormData(
            "oldFile", oldFile.name, oldFileRqBody
        )

        val newFile = File(Uri.parse(offlineData.photoUrl).path)

        val newFileRqBody = RequestBody.create(
            "image/jpeg".toMediaTypeOrNull(), newFile
        )
        val finalNewFile = MultipartBody.Part.createFormData(
            "newFile", newFile.name, newFileRqBody
        )

        val responseCall = punchApiService.recognizeFace(
            ServerUrl.of("https://face-api.example/recognizeImage"), finalOldFile, finalNewFile
        )
        val response = responseCall.execute()
        if (response.isSuccessful) {
            val responseBody = response.body() ?: return Result.retry()
            val saveStatus: Result?
            return if (responseBody.status == 200) {
                saveStatus = savePhotoPunch(
                    offlineData, "SUCCESS"
                )
                if (saveStatus == Result.retry()) {
                    Result.retry()
                } else {
                    Result.success()
                }
            } else {
                saveStatus = savePhotoPunch(
                    offlineData, "FAILED"
                )
                if (saveStatus == Result.retry()) {
                    Result.retry()
                } else {
                    Result.success()
                }
            }
        } else {
            return Result.retry()
        }
    }

    private fun showNotification(time: String, punchType: String, status: String) {
        val notificationHandler = NotificationHelper(context)
        // The notification title joins the punch direction and status, and its text shows the
        // punch time.
        notificationHandler.show(
            time, 300, notificationHandler.buildNotification(
                "Photo Punch " + punchType + " " + status, "Time : $time"
            )
        )
    }
}
