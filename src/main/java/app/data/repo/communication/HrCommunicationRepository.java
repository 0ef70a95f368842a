package app.data.repo.communication;

import androidx.lifecycle.LiveData;

import com.velrivex.samaya.data.db.CysaDex.CommunicationTrainingDetail;
import com.velrivex.samaya.data.db.CysaDex.HrCommunicationDetail;
import com.velrivex.samaya.data.model.GetAskHrDetailsResponse;

import app.network.auth.ApiResult;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Methods taking a Continuation are Kotlin suspend functions; from Java they return either the
 * result or the COROUTINE_SUSPENDED marker.
 */
public interface HrCommunicationRepository {
    Flow<List<HrCommunicationDetail>> observeCommunications();
    LiveData<HrCommunicationDetail> getCommunication(String trackingNumber);
    Object refreshCommunications(Continuation<? super Unit> continuation);
    /**
     * Resumes with a multipart file part plus a map of named RequestBody fields built for the
     * given communication.
     */
    Object submitCommunication(HrCommunicationDetail communication, Continuation<? super Pair<MultipartBody.Part, ? extends HashMap<String, RequestBody>>> continuation);
    void saveCommunication(HrCommunicationDetail communication);
    void saveCommunications(List<HrCommunicationDetail> communications);
    void deleteAllCommunications();
    LiveData<List<CommunicationTrainingDetail>> getTrainingDetailsByCategoryAndType(String category, String classType);
    LiveData<List<CommunicationTrainingDetail>> getTrainingDetailsByCategory(String category);
    LiveData<CommunicationTrainingDetail> getTrainingDetail(String trackingNumber);
    LiveData<ApiResult<GetAskHrDetailsResponse>> fetchAskHrDetails();

    LiveData<ApiResult<List<CommunicationTrainingDetail>>> observeTrainingDetails();
    void clearCache();
}
