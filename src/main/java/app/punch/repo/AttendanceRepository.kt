/*
 * Declares the attendance operations the punch feature depends on. These are reading and deleting
 * punches stored offline, loading a TensorFlow Lite interpreter and its labels and running them on
 * a bitmap, fetching geofences, resolving an address, and uploading face photos and punches.
 */
package app.punch.repo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.network.auth.ApiResult
import com.velrivex.samaya.data.db.punch.GeofenceDetails
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.data.model.FaceRecognitionResponse
import com.velrivex.samaya.data.model.SavePunchResponse
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.tensorflow.lite.Interpreter

/**
 * Suspend members are awaited from coroutines; LiveData methods deliver their ApiResult to
 * observers instead.
 */
interface AttendanceRepository {

    suspend fun fetchOfflinePhotoPunches(): List<OfflinePhotoPunch>

    /**
     * Takes the Interpreter from loadModel and the labels from loadLabels, so both must be awaited
     * before this is called.
     */
    suspend fun detectVideoAttack(model: Interpreter, labelList: List<String>, bitmap: Bitmap, isMask: Boolean): Boolean

    suspend fun loadModel(): Interpreter

    suspend fun loadLabels(): List<String>

    fun getGeofences(forceFetch: Boolean): LiveData<ApiResult<List<GeofenceDetails>>>

    /**
     * savePunchOffline is not a suspend function and returns nothing, so callers have nothing to await.
     */
    fun savePunchOffline(offlinePhotoPunch: OfflinePhotoPunch)

    suspend fun deleteOfflinePunch(offlinePhotoPunch: OfflinePhotoPunch)

    suspend fun getAddressForLocation(latitude: Double, longitude: Double): String

    fun recognizeFaceLiveData(oldFile: MultipartBody.Part, newFile: MultipartBody.Part): LiveData<ApiResult<FaceRecognitionResponse>>

    fun savePunch(punchRequest: SavePunchRequest): LiveData<ApiResult<SavePunchResponse>>

    /**
     * Returns one file part paired with a map of request bodies keyed by String, built from the
     * stored punch and the given location name.
     */
    suspend fun buildPhotoPunchParts(punch: OfflinePhotoPunch, locationName: String): Pair<MultipartBody.Part, HashMap<String, RequestBody>>
}
