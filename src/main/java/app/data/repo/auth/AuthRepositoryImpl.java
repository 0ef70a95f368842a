/*
 * Implements each AuthRepository operation by wrapping exactly one LoginApi call in a new
 * anonymous NetworkResource and returning its asLiveData() result. Each method supplies only
 * createCall, which builds the Retrofit Call from the captured arguments; turning that call's
 * outcome into an ApiResult is left to NetworkResource. The only state is the api and domain, both
 * set once in the constructor, and only fetchDomainDetails uses the domain.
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

import app.data.api.LoginApi;
import app.network.auth.ApiResult;
import app.network.auth.NetworkResource;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public final class AuthRepositoryImpl implements AuthRepository {
    public final LoginApi api;
    /**
     * Base domain sent with every domain lookup; it is final, so one instance always queries the
     * same base domain.
     */
    public final String domain;

    public AuthRepositoryImpl(LoginApi api, String domain) {
        this.api = api;
        this.domain = domain;
    }

    @Override
    public LiveData<ApiResult<UserDetails>> login(LoginRequest request) {
        // A fresh NetworkResource per call gives each login its own LiveData. The anonymous class
        // captures the request, which works because the parameter is never reassigned.
        return new NetworkResource<UserDetails>() {
            @Override
            public Call<UserDetails> createCall() {
                return api.authenticate(request);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<FakeGpsDetails>> fetchFakeGpsDetails(int userId) {
        return new NetworkResource<FakeGpsDetails>() {
            @Override
            public Call<FakeGpsDetails> createCall() {
                // The API expects the user id as a string, so the int is converted here; for
                // example 42 is sent as "42".
                return api.getForceUpdateAndFakeGpsList(String.valueOf(userId));
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<DomainDetails>> fetchDomainDetails(String subDomain) {
        return new NetworkResource<DomainDetails>() {
            @Override
            public Call<DomainDetails> createCall() {
                // AuthRepositoryImpl.this reaches the outer instance's domain field from inside
                // the anonymous subclass, and the argument order puts the base domain before the
                // sub-domain.
                return api.getDomainDetails(AuthRepositoryImpl.this.domain, subDomain);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<ChangePasswordResponse>> changePassword(String request) {
        return new NetworkResource<ChangePasswordResponse>() {
            @Override
            public Call<ChangePasswordResponse> createCall() {
                // The request is a plain String, so whatever format the API expects must already
                // be built by the caller.
                return api.changeMobilePassword(request);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<MobilePwdRulesResponse>> fetchMobilePwdRules() {
        return new NetworkResource<MobilePwdRulesResponse>() {
            @Override
            public Call<MobilePwdRulesResponse> createCall() {
                return api.getMobilePasswordRules();
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<MessagingTokenResponse>> registerFace(MultipartBody.Part attachment) {
        return new NetworkResource<MessagingTokenResponse>() {
            @Override
            public Call<MessagingTokenResponse> createCall() {
                return api.registerFace(attachment);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<ForgotPasswordResponse>> requestPasswordReset(ForgotPasswordRequest request) {
        return new NetworkResource<ForgotPasswordResponse>() {
            @Override
            public Call<ForgotPasswordResponse> createCall() {
                return api.forgotPassword(request);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<ResponseBody>> downloadFile(String url) {
        return new NetworkResource<ResponseBody>() {
            @Override
            public Call<ResponseBody> createCall() {
                // The url is passed on without any null or empty check here.
                return api.downloadFile(url);
            }
        }.asLiveData();
    }

    @Override
    public LiveData<ApiResult<MessagingTokenResponse>> updateMessagingToken(String token) {
        return new NetworkResource<MessagingTokenResponse>() {
            @Override
            public Call<MessagingTokenResponse> createCall() {
                // The token goes to the API's updateFirebaseUserId call unchanged.
                return api.updateFirebaseUserId(token);
            }
        }.asLiveData();
    }
}
