/*
 * Implements AttendanceRepository for punch capture. It loads a TensorFlow Lite model and its
 * label list from assets, runs camera frames through the model to flag masks or suspicious
 * devices, builds multipart uploads for punches stored offline, and wraps the punch, face-match
 * and geofence API calls as LiveData. Offline punches are stored and deleted through the DAO,
 * keyed by their photo URL, and the photo file on disk is removed along with the row. Callers pass
 * the results of loadModel and loadLabels into detectVideoAttack, so the label order must match
 * the model output.
 */
package app.punch.repo

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.location.Geocoder
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.velrivex.samaya.data.db.RemoteDbDataSource
import com.velrivex.samaya.data.db.dao.GeofenceDetailDao
import com.velrivex.samaya.data.db.dao.OfflinePhotoPunchDao
import com.velrivex.samaya.data.db.punch.GeofenceDetails
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch
import com.velrivex.samaya.data.model.FaceRecognitionResponse
import com.velrivex.samaya.data.model.GeofenceDetailsResponse
import com.velrivex.samaya.ui.punch.geofenceModule.GeofenceRegistrar
import com.velrivex.samaya.data.model.SavePunchResponse
import com.velrivex.samaya.data.model.savePunch.PunchRequest
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest
import com.velrivex.samaya.data.model.savePunch.UserLocation
import app.data.api.PunchApi
import app.network.auth.ApiResult
import app.network.auth.NetworkResource
import app.helpers.SuspiciousDeviceNames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.tensorflow.lite.Interpreter
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit
import retrofit2.Call

/**
 * faceApiUrl goes straight to recognizeFace as the endpoint, and prefs supplies the device serial
 * stored under USER_DEVICE_IMEI.
 */
class PunchRepoImpl(
    private val api: PunchApi,
    private val geofenceDao: GeofenceDetailDao,
    private val faceApiUrl : String,
    private val offlinePunchDao: OfflinePhotoPunchDao,
    private val prefs: SharedPreferences,
    private val gson: Gson,
    private val context: Context
) : AttendanceRepository {

    /**
     * Min-heap on score, so poll() drops the lowest entry. detectVideoAttack drains it at the end, so
     * each call starts empty.
     */
    private val topLabels = PriorityQueue<Map.Entry<String, Float>>(MAX_RESULTS, LabelScoreComparator())
    /**
     * Holds one 224 x 224 frame (50176 packed pixels). It is shared by every detectVideoAttack call,
     * so calls must not overlap.
     */
    private val intValues = IntArray(DIM_IMG_SIZE_X * DIM_IMG_SIZE_Y)

    override suspend fun loadModel(): Interpreter {
        val inputStream = context.assets?.open("model.tflite")
        // available() only sizes the first buffer, with a floor of 8192 bytes; copyTo reads to end
        // of stream, so a low estimate does not truncate the model.
        val buffer = ByteArrayOutputStream(Math.max(8192, inputStream!!.available()))
        inputStream.copyTo(buffer)
        inputStream.close()
        val model = buffer.toByteArray()

        // The Interpreter takes a direct ByteBuffer in native byte order, so the heap array is
        // copied into one.
        val byteBuffer = ByteBuffer
            .allocateDirect(model.size)
            .order(ByteOrder.nativeOrder())
            .put(model)

        return Interpreter(byteBuffer)
    }

    /**
     * The row is deleted by photoUrl first. The file goes only if the URI path points to an
     * existing regular file, so an already missing photo is ignored.
     */
    override suspend fun deleteOfflinePunch(offlinePhotoPunch: OfflinePhotoPunch) {
        offlinePunchDao.deleteOfflinePhotoPunch(offlinePhotoPunch.photoUrl)
        File(Uri.parse(offlinePhotoPunch.photoUrl).path).let {
            if(it.isFile && it.exists()) {it.delete()}
        }
    }

    override suspend fun buildPhotoPunchParts(
        punch: OfflinePhotoPunch,
        locationName: String
    ): Pair<MultipartBody.Part, HashMap<String, RequestBody>> {
        // The photo is sent as form field "file" under its own file name, typed image/jpeg.
        val file = File(Uri.parse(punch.photoUrl).path)
        val photo = MultipartBody.Part.createFormData(
            "file", file.name,
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
        )

        val userLocation = UserLocation(
            punch.locationLatitude,
            punch.locationLongitude,
            locationName
        )
        val currentDateTime: Long = Date().time
        // Parsing uses the device's default time zone and locale, and the !! throws if the stored
        // punch has no time string.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val offlineDate = formatter.parse(punch.punchTimeString!!)
        // Example: stored time 10:00:00 and now 10:01:30 give diff 90000 ms, which becomes
        // elapsedTime "90".
        val diff = currentDateTime - offlineDate!!.time
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)

        val params = HashMap<String, RequestBody>()

        // The whole punch travels as one JSON text part, punchDetails. mobileId reuses photoUrl,
        // which is also the DAO key, and serialNo becomes empty when the preference is unset.
        params["punchDetails"] = RequestBody
            .create(
                "text/plain".toMediaTypeOrNull(),
                gson.toJson(
                    PunchRequest(
                        mobileId = punch.photoUrl,
                        deviceDirections = punch.deviceDirection,
                        employeeAccountNo = punch.employeeAccountNo,
                        location = userLocation,
                        punchTimeString = punch.punchTimeString,
                        serialNo = prefs.getString("USER_DEVICE_IMEI", "") as String,
                        sourceOfPunch = "ANDROID",
                        elapsedTime = seconds.toString(),
                        empPhotoUrl = null,
                        timeZoneId = punch.timeZoneId
                    )
                )
            );

        return Pair(photo, params)
    }

    override suspend fun detectVideoAttack(
        model: Interpreter,
        labelList: List<String>,
        bitmap: Bitmap,
        isMask: Boolean
    ): Boolean {
        // One byte per colour channel (quantized model input)
        val byteBuffer = ByteBuffer.allocateDirect(DIM_BATCH_SIZE * BITMAP_SIZE * BITMAP_SIZE * DIM_PIXEL_SIZE)
        // The buffer holds 1 x 224 x 224 x 3 = 150528 bytes, and only RGB is written.
        byteBuffer.order(ByteOrder.nativeOrder())
        // The frame is stretched to 224 x 224 whatever its aspect ratio, with filtering on.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, DIM_IMG_SIZE_X, DIM_IMG_SIZE_Y, true)
        byteBuffer.rewind()
        // getPixels fills intValues row by row with packed ARGB ints, one per pixel.
        scaledBitmap.getPixels(intValues, 0, scaledBitmap.width, 0, 0, scaledBitmap.width, scaledBitmap.height)

        var pixel = 0
        // These loops must cover exactly the pixels that getPixels wrote, so BITMAP_SIZE has to
        // equal both DIM_IMG sizes.
        for(i in 0 until BITMAP_SIZE) {
            for (j in 0 until BITMAP_SIZE) {
                val input = intValues[pixel++]
                // Alpha is dropped. Example: 0xFF336699 is written as bytes 0x33, 0x66, 0x99.
                byteBuffer.put(((input shr 16) and 0xFF).toByte())
                byteBuffer.put(((input shr 8) and 0xFF).toByte())
                byteBuffer.put((input and 0xFF).toByte())
            }
        }

        // Run the inference call.
        val probabilityBuffer = ByteBuffer.allocate(1001).order(ByteOrder.nativeOrder())
        // The model writes one byte per output class into the 1001-byte buffer.
        model.run(byteBuffer, probabilityBuffer)

        val probabilities = probabilityBuffer.array()

        // labelList needs at least one entry per output byte, or labelList[i] throws.
        for (i in probabilities.indices) {
            val labelName = labelList[i]
            // Unsigned byte scaled to 0..1
            val labelScore = (probabilities[i].toInt() and 0xFF) / 255.0f
            // Adding first and then trimming keeps the ten highest scores. The eleventh entry
            // triggers poll(), which removes the current lowest, even if that is the new entry.
            topLabels.add(AbstractMap.SimpleEntry(labelName, labelScore))
            if (topLabels.size > MAX_RESULTS) {
                topLabels.poll()
            }
        }

        var isMasked = false
        val result = LinkedHashMap<String, Float>()
        // topLabels.size is read once when the range is built, so the loop drains the whole queue
        // in ascending score order.
        for (i in 0 until topLabels.size) {
            val label = topLabels.poll()
            var suspiciousDeviceNames : MutableList<String> = ArrayList()
            val suspiciousDeviceNamesList = SuspiciousDeviceNames.keywords
            for (deviceName in suspiciousDeviceNamesList) {
                // A label counts only if it equals a keyword exactly; partial matches are ignored.
                if (deviceName.contentEquals(label.key)){
                    suspiciousDeviceNames.add(deviceName)
                }
            }

            if (suspiciousDeviceNames.isNotEmpty()){
                result[label.key] = label.value
            }
        }
        if (result.isNotEmpty()) {
            for (entry in result) {
                // Mask labels count only when isMask is set and the score exceeds 0.01. Any other
                // keyword needs a score above 0.03. Example: a non-mask keyword at 0.02 is
                // ignored, while one at 0.04 returns true.
                when(entry.key) {
                    "mask", "gasmask", "oxygen mask", "ski mask" -> {
                        if (isMask)
                        {
                            if (entry.value > 0.01) isMasked = true
                        }
                    }
                    else -> {
                        if (entry.value > 0.03) isMasked = true
                    }
                }
            }
        }

        return isMasked
    }

    override fun savePunchOffline(offlinePhotoPunch: OfflinePhotoPunch) {
        // The calling thread waits until the insert on Dispatchers.IO finishes, so the row exists
        // when this returns.
        runBlocking {
            launch(Dispatchers.IO) { offlinePunchDao.insertOfflinePhotoPunch(offlinePhotoPunch) }
        }
    }

    override suspend fun getAddressForLocation(latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(context, Locale.getDefault())
        var addressString = ""
        try {

            // At most one result is requested.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1
            ) //1 num of possible location returned

            if (addresses != null) {
                if(addresses.size>0) {
                    val address = addresses[0]
                    var sb = StringBuilder()
                    if (address.maxAddressLineIndex >= 0){
                        for (i in 0..address.maxAddressLineIndex){
                            // Each address line is followed by " \n", and the locality is appended
                            // after all of them.
                            sb.append(address.getAddressLine(i) + " \n")
                        }
                    }
                    sb = sb.append(address.locality).append("\n")
                    addressString = sb.toString()
                }
            }

        } catch (e: Exception) {
            // Any geocoder failure is swallowed, and the empty string is returned.
            e.printStackTrace()
        }
        return addressString
    }

    override suspend fun fetchOfflinePhotoPunches(): List<OfflinePhotoPunch> {
        return offlinePunchDao.fetchOfflinePhotoPunches()
    }

    override suspend fun loadLabels(): List<String> {
        val labelList = mutableListOf<String>()
        // One label per line. Line order must follow the model's output order, because
        // detectVideoAttack indexes labels by output position.
        BufferedReader(InputStreamReader(context.assets?.open("labels.txt"))).use {
            // readLine strips line endings, and a blank line still becomes an empty label, so it
            // keeps its output position.
            var label: String? = it.readLine()
            while (label != null) {
                labelList.add(label)
                label = it.readLine()
            }
        }
        return labelList
    }

    override fun recognizeFaceLiveData(
        oldFile: MultipartBody.Part,
        newFile: MultipartBody.Part
    ): LiveData<ApiResult <FaceRecognitionResponse>>{
        return object : NetworkResource <FaceRecognitionResponse>(){
            override fun createCall(): Call<FaceRecognitionResponse> {
                // Both photo parts go to the same faceApiUrl in one call.
                return api.recognizeFace(faceApiUrl, oldFile, newFile)
            }
        }.result
    }

    override fun savePunch(punchRequest: SavePunchRequest): LiveData<ApiResult <SavePunchResponse>>{
        // The result is mapped so that a Failure reaches observers as an Error carrying the same
        // throwable, and other results pass through unchanged.
        return object : NetworkResource <SavePunchResponse>(){
            override fun createCall(): Call<SavePunchResponse> {
                    return api.saveMobilePunch(punchRequest)
            }
        }.result.let { Transformations.map(it) { r -> if (r is ApiResult.Failure) ApiResult.Error(r.throwable) else r } }
    }

    override fun getGeofences(forceFetch: Boolean) : LiveData<ApiResult <List<GeofenceDetails>>> {
        return object : RemoteDbDataSource<GeofenceDetailsResponse, List<GeofenceDetails>>(){
            override fun createNetworkCall(): Call<GeofenceDetailsResponse> {
                return api.getGeofencesForEmployee()
            }

            override fun loadFromDatabase(): LiveData<List<GeofenceDetails>> {
                return geofenceDao.fetchGeofenceDetails()
            }

            override fun saveToDatabase(remoteData: GeofenceDetailsResponse) {
                // Deleting before inserting replaces the cached geofence set wholesale, so
                // geofences missing from the response do not linger.
                geofenceDao.deleteAllGeofenceDetails()
                geofenceDao.insertGeofenceDetails(remoteData.geofenceDetailsList)
                // The fresh list is handed to GeofenceRegistrar right after it is cached.
                GeofenceRegistrar.register(context, remoteData.geofenceDetailsList)
            }

            override fun shouldFetch(data: List<GeofenceDetails>?): Boolean {
                // The cached data is not consulted; only forceFetch decides whether the network is
                // called.
                return forceFetch
            }
        }.asLiveData()
    }

    companion object{
        /**
         * BITMAP_SIZE drives the pixel loops and buffer size, while DIM_IMG_SIZE_X/Y drive the
         * scaling and intValues, so all three must stay equal.
         */
        const val BITMAP_SIZE = 224
        const val DIM_BATCH_SIZE = 1
        const val DIM_PIXEL_SIZE = 3
        const val DIM_IMG_SIZE_X = 224
        const val DIM_IMG_SIZE_Y = 224
        const val MAX_RESULTS = 10
    }
}
