/*
 * Declares the sign-in and account operations the app calls; each one returns a LiveData carrying
 * an ApiResult around the response model, so callers read results by observing rather than from a
 * direct return value.
 */
package app.data.repo.auth;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.model.ChangePasswordResponse;
import com.velrivex.samaya.data.model.DomainDetails;
import com.velrivex.samaya.data.model.FakeGpsDetails;
import com.velrivex.samaya.data.model.ForgotPasswordRequest;
import com.velrivex.samaya.data.model.ForgotPasswordResponse;
import com.velrivex.samaya.data.model.LoginRequest;
import com.velrivex.samaya.data.model.MessagingTokenResponse;
import com.velrivex.samaya.data.model.MobilePwdRulesResponse;
import com.velrivex.samaya.data.model.UserDetails;

import app.network.auth.ApiResult;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Url;

public interface AuthRepository {
    LiveData<ApiResult<UserDetails>> login(LoginRequest request);
    LiveData<ApiResult<FakeGpsDetails>> fetchFakeGpsDetails(int userId);
    /**
     * Takes only a sub-domain. The implementation pairs it with the base domain it was built with.
     */
    LiveData<ApiResult<DomainDetails>> fetchDomainDetails(String domain);
    LiveData<ApiResult<ChangePasswordResponse>> changePassword(String request);
    LiveData<ApiResult<MobilePwdRulesResponse>> fetchMobilePwdRules();
    /**
     * Uploads one multipart attachment. The reply is typed as MessagingTokenResponse, the same
     * model updateMessagingToken returns.
     */
    LiveData<ApiResult<MessagingTokenResponse>> registerFace(MultipartBody.Part attachment);
    LiveData<ApiResult<ForgotPasswordResponse>> requestPasswordReset(ForgotPasswordRequest request);
    /**
     * The url string reaches the API's download call as given, and the reply stays a raw
     * ResponseBody with no model parsing.
     */
    LiveData<ApiResult<ResponseBody>> downloadFile(@Url String url);
    LiveData<ApiResult<MessagingTokenResponse>> updateMessagingToken(String token);
}
