/*
 * Uploads all offline punches stored for one date to the punch API as a single batch and deletes
 * them from the local database once the server accepts them. The companion's enqueue schedules a
 * one-time job that needs a network connection and is keyed by that date. It passes the date and
 * punch direction as input data, which doWork reads back to load the date's rows through the DAO.
 * doWork builds one PunchRequest per row and sends them in a synchronous call. A rejected
 * response, a non-empty or missing error message, or an IOException returns retry, so WorkManager
 * backs off exponentially.
 */
package com.velrivex.samaya.utils.worker

import android.content.Context
import android.content.SharedPreferences
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.api.PunchApi
import app.helpers.NotificationHelper
import com.velrivex.samaya.utils.getLocationName
import com.velrivex.samaya.utils.isOnline
import com.velrivex.samaya.data.db.dao.OfflinePunchDao
import com.velrivex.samaya.data.db.punch.OfflinePunchRecord
import com.velrivex.samaya.data.model.PunchEvent
import com.velrivex.samaya.data.model.SavePunchResponse
import com.velrivex.samaya.data.model.savePunch.PunchRequest
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest
import com.velrivex.samaya.data.model.savePunch.UserLocation
import `in`.velrivex.samaya.R
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The three lateinit fields must be assigned before doWork runs, because reading an unset lateinit
 * property throws UninitializedPropertyAccessException.
 */
class SavePunchWorker(val context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    @Inject
    lateinit var punchApiService: PunchApi

    @Inject
    lateinit var offlinePunchDao: OfflinePunchDao

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Returns success without contacting the server when there is no date in the input or no
     * stored punches for it.
     */
    override fun doWork(): Result {

        val punchDate = inputData.getString("OFFLINE_PUNCH_DATE")
        val punchDirection = inputData.getString("DEVICE_DIRECTION")

        val savePunchRequest: SavePunchRequest
        val punchRequests: MutableList<PunchRequest> = ArrayList<PunchRequest>()
        // A missing date gives a null list, which the isNullOrEmpty check below sends to the
        // success branch.
        val offlinePunchList: List<OfflinePunchRecord>? =
            punchDate?.let { offlinePunchDao.getAllOfflinePunchesForParticularDate(it) }
        var locationName: String

        if (!offlinePunchList.isNullOrEmpty()) {

            for (punch in offlinePunchList) {
                // Only rows whose location is empty or equals the current_location resource string
                // are reverse-geocoded from their stored coordinates. Any other row keeps its
                // saved name.
                locationName = if (punch.location.contentEquals(context.getString(R.string.current_location)) || punch.location.isEmpty()) {
                    val resolvedName = context.getLocationName(
                        punch.locationLatitude.toDouble(),
                        punch.locationLongitude.toDouble()
                    )
                    // Clear default pin string set in location string field
                    if (resolvedName.contentEquals(context.getString(R.string.current_location)))
                        ""
                    else resolvedName

                } else punch.location

                // Seconds elapsed since the punch was recorded
                val punchAgeSeconds = TimeUnit.MILLISECONDS.toSeconds(Date().time - SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss").parse(punch.punchTimeString)!!.time).toString()

                // punchAgeSeconds is the gap between now and the stored punch time, parsed in the
                // default time zone. For example, a punch at 10:00:00 sent at 10:05:30 yields
                // "330". A photo reference equal to the punch id is sent only when
                // FACE_CAPTURE_ENABLED is true, and null otherwise.
                punchRequests.add(PunchRequest(
                    punch.id, punch.deviceDirection, punch.employeeAccountNo,
                    UserLocation(punch.locationLatitude, punch.locationLongitude, locationName),
                    punch.punchTimeString, sharedPreferences.getString("USER_DEVICE_IMEI","")!!,
                    "ANDROID",
                    punchAgeSeconds,
                    if (sharedPreferences.getBoolean("FACE_CAPTURE_ENABLED",false)) punch.id else null,
                    punch.timeZoneId
                ))
            }

            // Every row for the date goes into this one request, so the batch either succeeds or
            // is retried as a whole.
            savePunchRequest = SavePunchRequest(punchRequests)

            try {
                // execute() blocks until the reply arrives, which doWork can do because
                // WorkManager runs it off the main thread.
                val response: Response<SavePunchResponse> =
                    punchApiService.saveMobilePunch(savePunchRequest).execute()
                if (response.isSuccessful) {
                    // A null body or a null errorMessage makes this false and leads to retry, just
                    // like a non-empty message.
                    if (response.body()?.errorMessage?.isEmpty() == true){
                        //Delete submitted punches from db
                        offlinePunchDao.deleteOfflinePunchForParticularDate(punchDate)

                        // When online, the user is shown a notification. Otherwise a PunchEvent
                        // with code 200 is posted to EventBus subscribers instead.
                        if (context.isOnline()) showPunchNotification(
                            punchDate,
                            punchDirection
                        ) else
                        {
                            EventBus.getDefault().post(PunchEvent("Punch ${punchDirection} Success", 200))
                        }
                        return Result.success()
                    }else{
                        Timber.v(sharedPreferences.getString("USER_DEVICE_IMEI","")!!+ " "+response.body())
                    }
                    // Reached when the server answered successfully but reported an error, so the
                    // rows stay stored and are resent on the next attempt.
                    return Result.retry()
                } else {
                    // Server Error, Retry/handle the failures gracefully

                    Timber.v("Error request Not successful "+
                            sharedPreferences.getString("USER_DEVICE_IMEI","")!!)
                    return Result.retry()
                }
            } catch (e: IOException) {
                // Network error, Retry/handle the failures gracefully
                Timber.v("Error Network failure "+
                        sharedPreferences.getString("USER_DEVICE_IMEI","")!! + " "+e+ " "+ " ")

                // Only IOException is caught here. Other exceptions thrown during the request are
                // not handled in this method.
                return Result.retry()
            }

        } else {
            return Result.success()
        }
    }

    /**
     * Builds the notification with the direction in its title and the punch date in its body, then
     * shows it with id 300.
     */
    fun showPunchNotification(time: String?, direction: String?) {
        val notificationHelper = NotificationHelper(context)
        notificationHelper.show(time, 300,
            notificationHelper.buildNotification("Punch $direction Success","Time : $time"))
    }

    companion object {
        @JvmStatic
        fun enqueue(offlinePunchDate: String, direction: String, delay: Long) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = Data.Builder()
                .putString("OFFLINE_PUNCH_DATE", offlinePunchDate)
                .putString("DEVICE_DIRECTION", direction)
                .build()

            // With EXPONENTIAL backoff starting at one minute, the wait before successive retries
            // roughly doubles: 1, 2, 4 minutes and so on.
            val syncRequest = OneTimeWorkRequest.Builder(SavePunchWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1L,
                    TimeUnit.MINUTES
                )
                .setConstraints(constraints)
                .setInitialDelay(
                    delay,
                    TimeUnit.MINUTES
                )
                .setInputData(data)
                .addTag("offlinePunch")
                .build()

            // The date serves as the unique work name. With APPEND, a second enqueue for the same
            // date is chained after the pending job instead of replacing it.
            WorkManager
                .getInstance()
                .beginUniqueWork(
                    offlinePunchDate,
                    ExistingWorkPolicy.APPEND, syncRequest
                )
                .enqueue()
        }
    }
}
