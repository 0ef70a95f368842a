/*
 * Sets the contract that the communication screens and WorkerFactory depend on. Stored
 * communications and trainings come back as Flow or LiveData, and server fetches come back as
 * LiveData of ApiResult.
 */
package app.data.repo.communication

import androidx.lifecycle.LiveData
import app.network.auth.ApiResult
import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Suspend members are awaited from coroutines; the others return at once or hand back LiveData.
 */
interface HrCommunicationRepository {
    fun observeCommunications(): Flow<List<HrCommunicationDetail>>
    /**
     * The LiveData's value type is nullable, so observers must handle a null detail.
     */
    fun getCommunication(id: String): LiveData<HrCommunicationDetail?>
    suspend fun refreshCommunications()
    /**
     * Gives a multipart file part plus a map of named RequestBody fields built for the given
     * communication.
     */
    suspend fun buildAskHrParts(data: HrCommunicationDetail): Pair<MultipartBody.Part?, HashMap<String, RequestBody>>
    fun saveCommunication(detail: HrCommunicationDetail)
    fun saveCommunications(detail: List<HrCommunicationDetail>)
    fun enqueueAskHrSync()
    /**
     * Both the type argument and the list elements are nullable, so observers must skip null
     * entries.
     */
    fun getTrainingDetailsByCategoryAndType(query: String, type: String?): LiveData<List<CommunicationTrainingDetail?>>
    fun getTrainingDetailsByCategory(type: String): LiveData<List<CommunicationTrainingDetail>>
    fun getTrainingDetail(id: String): LiveData<CommunicationTrainingDetail>
    /**
     * This call and observeTrainingDetails wrap their results in ApiResult, unlike the plain
     * LiveData getters above.
     */
    fun fetchAskHrDetails(): LiveData<ApiResult<GetAskHrDetailsResponse>>

    fun observeTrainingDetails(): LiveData<ApiResult<List<CommunicationTrainingDetail>>>
    fun clearCache()
}
