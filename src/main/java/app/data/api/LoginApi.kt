/*
 * Declares the sign-in and account calls: authentication, the force-update and fake-GPS list,
 * organisation lookup, password rules, password change and reset, face registration,
 * messaging-token update and file download. Two methods take a full URL through @Url instead of a
 * path under the base URL. registerFace sends its photo as a single multipart part.
 */
package app.data.api

import com.velrivex.samaya.data.model.ChangePasswordResponse
import com.velrivex.samaya.data.model.DomainDetails
import com.velrivex.samaya.data.model.FakeGpsDetails
import com.velrivex.samaya.data.model.ForgotPasswordRequest
import com.velrivex.samaya.data.model.ForgotPasswordResponse
import com.velrivex.samaya.data.model.LoginRequest
import com.velrivex.samaya.data.model.MessagingTokenResponse
import com.velrivex.samaya.data.model.MobilePwdRulesResponse
import com.velrivex.samaya.data.model.UserDetails
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Sign-in and account calls. Passwords and tokens go in the body, which the logger does not print.
 */
interface LoginApi {

    @POST("login/authenticate")
    fun authenticate(@Body request: LoginRequest): Call<UserDetails>

    /**
     * userId travels in the query string, unlike the body-based calls in this interface.
     */
    @GET("login/getfakegpslist")
    fun getForceUpdateAndFakeGpsList(@Query("userId") userId: String): Call<FakeGpsDetails>

    /** domainUrl is the full login-resources URL; the organisation is looked up by sub-domain. */
    @GET
    fun getDomainDetails(@Url domainUrl: String, @Query("subDomain") subDomain: String): Call<DomainDetails>

    /**
     * The new password is the whole body, a bare String handed to the converter with no wrapper
     * object.
     */
    @POST("login/changeMobilePassword")
    fun changeMobilePassword(@Body newPassword: String): Call<ChangePasswordResponse>

    @GET("login/getMobilePasswordRules")
    fun getMobilePasswordRules(): Call<MobilePwdRulesResponse>

    @Multipart
    @POST("login/registerFace")
    fun registerFace(@Part file: MultipartBody.Part): Call<MessagingTokenResponse>

    @POST("login/forgotpassword")
    fun forgotPassword(@Body request: ForgotPasswordRequest): Call<ForgotPasswordResponse>

    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    /**
     * Same body shape as EmployeeApi.fetchEmployeeDetails, a bare String, but the reply is only a
     * MessagingTokenResponse.
     */
    @POST("login/updateFirebaseUserId")
    fun updateFirebaseUserId(@Body fireBaseUserId: String): Call<MessagingTokenResponse>
}
