/*
 * Repository that joins the communication API, two DAOs and WorkManager. Training details go from
 * the network into the database and are read back as LiveData through RemoteDbDataSource. HR
 * messages are written and cleared locally on the IO dispatcher, read as LiveData or Flow, and
 * synced by a unique one-time work request named "ASK_HR_WORKER". refreshCommunications suspends
 * on WorkManager's ListenableFuture for that work and re-enqueues it unless it is running.
 * buildAskHrParts turns one message into multipart parts.
 */
package app.data.repo.communication

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.DirectExecutor
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail
import com.velrivex.samaya.data.db.CysaDex.toServiceRequest
import com.velrivex.samaya.data.db.RemoteDbDataSource
import com.velrivex.samaya.data.db.dao.CommunicationTrainingDao
import com.velrivex.samaya.data.db.dao.HrCommunicationDetailDao
import com.velrivex.samaya.data.model.CommunicationTrainingResponse
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse
import com.velrivex.samaya.utils.worker.SyncAskToHrWorker
import app.data.api.CommunicationApi
import app.network.auth.ApiResult
import app.network.auth.NetworkResource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Context is used only to get the WorkManager instance in enqueueAskHrSync and
 * refreshCommunications.
 */
class CysaDexRepoImpl(val remoteApi: CommunicationApi,
                                 val communicationTrainingDao: CommunicationTrainingDao,
                                 var hrCommunicationDetailDao: HrCommunicationDetailDao,
                                 private val gson: Gson,
                                 val context: Context) : HrCommunicationRepository {


    override fun saveCommunication(detail: HrCommunicationDetail) {
        // runBlocking waits for its launched child, so the caller's thread is blocked until the IO
        // write completes and the row is saved when this returns.
        runBlocking {
            launch(Dispatchers.IO) {
                hrCommunicationDetailDao.saveHrMessage(detail)
            }
        }
    }

    override fun observeTrainingDetails(): LiveData<ApiResult<List<CommunicationTrainingDetail>>> {
        // shouldFetch returns true for any cached value, including null, so the data source is
        // always told to fetch from the network.
        return object : RemoteDbDataSource<CommunicationTrainingResponse, List<CommunicationTrainingDetail>>() {
            override fun createNetworkCall(): Call<CommunicationTrainingResponse> {
               return remoteApi.getCommunicationTrainingData()
            }

            override fun loadFromDatabase(): LiveData<List<CommunicationTrainingDetail>> {
                return communicationTrainingDao.fetchCommunicationTrainingDetail()
            }

            override fun saveToDatabase(item: CommunicationTrainingResponse) {
                // All rows are deleted before the insert, so rows missing from the latest response
                // do not remain; an empty response list leaves the table empty.
                communicationTrainingDao.deleteAllCommunicationDetails()
                communicationTrainingDao.saveCommunicationTrainingDetails(item.communicationResponseModelList)
            }

            override fun shouldFetch(data: List<CommunicationTrainingDetail>?): Boolean {
                return true
            }


        }.asLiveData()
    }

    /**
     * This enqueues SyncAskToHrWorker to run once a network connection exists.
     */
    override fun enqueueAskHrSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // With exponential backoff from 2 minutes, each retry waits about twice as long as the
        // previous one: 2, 4, 8 minutes and so on.
        val syncAskHrWork = OneTimeWorkRequestBuilder<SyncAskToHrWorker>()
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
            .addTag("ASK_HR_WORKER")
            .build()

        // The unique name is the same string that refreshCommunications queries; REPLACE cancels
        // any existing work under that name, whether pending or running, before this request is
        // queued.
        WorkManager.getInstance(context)
            .beginUniqueWork("ASK_HR_WORKER",
                ExistingWorkPolicy.REPLACE,
                syncAskHrWork
            )
            .enqueue()
    }

    /**
     * Same DAO method as saveCommunication, called here with a list, and blocking the caller in
     * the same way.
     */
    override fun saveCommunications(detail: List<HrCommunicationDetail>) {
        runBlocking {
            launch(Dispatchers.IO) {
                hrCommunicationDetailDao.saveHrMessage(detail)
            }
        }
    }

    override fun fetchAskHrDetails(): LiveData<ApiResult<GetAskHrDetailsResponse>> {
        // Only a network call is supplied, so this path does not read from or write to the
        // database.
        return object : NetworkResource<GetAskHrDetailsResponse>(){
            override fun createCall(): Call<GetAskHrDetailsResponse> {
                return remoteApi.getAskToHrData()
            }

        }.result
    }

    /**
     * The LiveData type allows null values, so observers must handle a null message.
     */
    override fun getCommunication(id:String):LiveData<HrCommunicationDetail?> {
        return hrCommunicationDetailDao.fetchAskToHrMessage(id)
    }

    override fun getTrainingDetail(id: String): LiveData<CommunicationTrainingDetail> {
        return communicationTrainingDao.fetchCommunicationTrainingById(id)
    }
    override suspend fun refreshCommunications() {
        val workManager = WorkManager.getInstance(context)
        // An empty list means no work exists under the name, and nothing is enqueued. Only the
        // first WorkInfo is checked; a state such as SUCCEEDED, FAILED or ENQUEUED leads to a
        // fresh enqueue.
        getWorkStatus(workManager.getWorkInfosForUniqueWork("ASK_HR_WORKER")).let { workInfos ->
            if (workInfos.isNotEmpty()) {
                // Skipping RUNNING keeps the REPLACE in enqueueAskHrSync from cancelling a
                // sync in progress; any other state re-enqueues.
                if (workInfos[0].state != WorkInfo.State.RUNNING) {
                    enqueueAskHrSync()
                }
            }
        }
    }

    override suspend fun buildAskHrParts(data: HrCommunicationDetail): Pair<MultipartBody.Part?, java.util.HashMap<String, RequestBody>> {
        var filePart: MultipartBody.Part? = null
        // Only the path part of the attachedFile URI is used to open the File. The part is named
        // "file", uses the file's own name, and is always sent as text/plain.
        if (!data.attachedFile.isNullOrEmpty()) {
            val uri = Uri.parse(data.attachedFile)
            val filePath = uri.path
            val attachment = File(filePath)
            val mediaType = "text/plain".toMediaTypeOrNull()
            val fileBody = RequestBody.create(mediaType, attachment)
            filePart = MultipartBody.Part.createFormData("file", attachment.name, fileBody)
        }

        val hashMap = HashMap<String, RequestBody>()
        // The request is serialized to JSON with the injected Gson.
        hashMap["askToHrDetails"] = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            gson.toJson(data.toServiceRequest())
        )
        // The first value is null when the message has no attachment; the map always holds the
        // single "askToHrDetails" entry.
        return Pair(filePart,hashMap)
    }


    /**
     * A future that is already done is read at once. Otherwise the coroutine suspends, and
     * FutureResumer resumes it when WorkManager completes the future.
     */
    private suspend fun getWorkStatus(future: ListenableFuture<List<WorkInfo>>): List<WorkInfo> {
        return future.let {
            if (it.isDone) {
                try {
                    it.get()
                } catch (e: ExecutionException) {
                    // Unwrap the root cause, which is likely to be more relevant and may make it
                    // easier to handle the exception in a caller try-catch block.
                    throw e.cause ?: e
                }

            } else {
                // Suspend until the future completes; the listener resumes the coroutine.
                suspendCancellableCoroutine { cont ->
                    it.addListener(FutureResumer(cont, it), DirectExecutor.INSTANCE)
                }
            }
        }
    }

    /**
     * Added as a listener on DirectExecutor, so it runs on whatever thread completes the future.
     * Because the future is done by then, get() returns without blocking.
     */
    private class FutureResumer(
        private val continuation: CancellableContinuation<List<WorkInfo>>,
        private val future: ListenableFuture<List<WorkInfo>>
    ) : Runnable {
        override fun run() {
            try {
                continuation.resume(future.get())
            } catch (throwable: Throwable) {
                // An exception's cause is used when present, in the same way getWorkStatus unwraps
                // ExecutionException. A cancelled future cancels the coroutine instead of resuming
                // it with an error.
                val cause = throwable.cause ?: throwable
                if (throwable is CancellationException) {
                    continuation.cancel(cause)
                } else {
                    continuation.resumeWithException(cause)
                }
            }
        }
    }



    override fun getTrainingDetailsByCategory(type:String): LiveData<List<CommunicationTrainingDetail>> {
        return communicationTrainingDao.fetchCommunicationTrainingDetailsByType(type)
    }

    /**
     * The type may be null and is passed to the DAO search unchanged with the query.
     */
    override fun getTrainingDetailsByCategoryAndType(query:String, type:String?):LiveData<List<CommunicationTrainingDetail?>> {
       return communicationTrainingDao.searchCommunicationTraining(query,type)
    }

    /**
     * The Flow comes straight from the DAO, with no network step.
     */
    override fun observeCommunications(): Flow<List<HrCommunicationDetail>> {
        return hrCommunicationDetailDao.getHrCommunicationDetails()
    }

    override fun clearCache() {
        // Like saveCommunication, this blocks the caller until every ask-HR row has been deleted
        // on the IO dispatcher.
        runBlocking {
            launch(Dispatchers.IO) {
                hrCommunicationDetailDao.deleteAllAskHrData()
            }
        }
    }
}
