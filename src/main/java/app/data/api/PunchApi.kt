/*
 * Declares the punching calls: a JSON punch save, a multipart photo punch, the geofence list, and
 * face recognition against a full URL. A photo punch sends its file, the named part map and the
 * face check's status together in one request.
 */
package app.data.api

import com.velrivex.samaya.data.model.FaceRecognitionResponse
import com.velrivex.samaya.data.model.GeofenceDetailsResponse
import com.velrivex.samaya.data.model.PhotoPunchResponse
import com.velrivex.samaya.data.model.SavePunchResponse
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

/** Punches, photo punches, face recognition and the employee's geofences. */
interface PunchApi {

    /**
     * The whole SavePunchRequest is serialized as the JSON body, and no file goes with this call.
     */
    @POST("punch/saveMobilePunch")
    fun saveMobilePunch(@Body request: SavePunchRequest): Call<SavePunchResponse>

    /** faceApiUrl is the full face-recognition URL; the new photo is compared with the old one. */
    @Multipart
    @POST
    fun recognizeFace(
        @Url faceApiUrl: String,
        @Part oldFile: MultipartBody.Part,
        @Part newFile: MultipartBody.Part
    ): Call<FaceRecognitionResponse>

    /**
     * A plain GET with no query or body; the response wraps the geofence list.
     */
    @GET("punch/getGeofencesForEmployee")
    fun getGeofencesForEmployee(): Call<GeofenceDetailsResponse>

    /** punchDetails carries the punch as JSON under "punchDetails"; status is the face check's outcome. */
    @Multipart
    @POST("punch/savePhotoPunch")
    fun savePhotoPunch(
        @Part file: MultipartBody.Part,
        @PartMap punchDetails: HashMap<String, RequestBody>,
        @Query("status") status: String
    ): Call<PhotoPunchResponse>
}
