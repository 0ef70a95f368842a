/*
 * Declares the Retrofit calls behind the HR communication screens. Two GETs fetch the training and
 * Ask-HR lists, and two multipart POSTs send an Ask-HR message, with or without a file.
 * downloadFile fetches an attachment by URL. Each method returns an unstarted Call that the caller
 * executes or enqueues.
 */
package app.data.api

import com.velrivex.samaya.data.model.AskHrResponse
import com.velrivex.samaya.data.model.CommunicationTrainingResponse
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/** Communications and trainings, and the Ask-HR messages with their attachments. */
interface CommunicationApi {

    @GET("communication/getCommunicationTrainingData")
    fun getCommunicationTrainingData(): Call<CommunicationTrainingResponse>

    @GET("communication/getAskToHrData")
    fun getAskToHrData(): Call<GetAskHrDetailsResponse>

    /** communicationRequest carries the message as JSON under "askToHrDetails". */
    @Multipart
    @POST("communication/saveAskHrDetails")
    fun saveAskHrDetails(
        @Part fileParts: MultipartBody.Part,
        @PartMap communicationRequest: HashMap<String, RequestBody>
    ): Call<AskHrResponse>

    /**
     * The field-only variant: the same named part map as saveAskHrDetails, with no file part.
     */
    @Multipart
    @POST("communication/saveAskHrDetailsFields")
    fun saveAskHrDetailsFields(@PartMap communicationRequest: HashMap<String, RequestBody>): Call<AskHrResponse>

    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
