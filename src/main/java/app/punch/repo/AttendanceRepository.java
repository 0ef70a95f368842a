package app.punch.repo;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.network.auth.ApiResult;

import com.velrivex.samaya.data.db.punch.GeofenceDetails;
import com.velrivex.samaya.data.db.punch.OfflinePhotoPunch;
import com.velrivex.samaya.data.model.FaceRecognitionResponse;
import com.velrivex.samaya.data.model.SavePunchResponse;
import com.velrivex.samaya.data.model.savePunch.SavePunchRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import s.b.a.c;

/**
 * Methods with a trailing Continuation follow the Kotlin suspend convention. The Object result is
 * either the value or the coroutine-suspended marker, so Java callers must not cast it directly.
 * LiveData methods deliver their ApiResult to observers instead.
 */
public interface AttendanceRepository {

    Object fetchOfflinePhotoPunches(Continuation<? super List<OfflinePhotoPunch>> continuation) throws Exception;

    Object recognizeFace(c tensorFlowInterpreter, List<String> list, Bitmap bitmap, boolean flag, Continuation<? super Boolean> continuation);

    Object getAttendanceStatus(Continuation<? super c> continuation) throws IOException;

    Object getPendingItems(Continuation<? super List<String>> continuation) throws IOException;

    LiveData<ApiResult<List<GeofenceDetails>>> getGeofences(boolean forceRefresh);

    Object savePunchOffline(OfflinePhotoPunch offlinePhotoPunch, Continuation<? super Unit> continuation);

    /**
     * deleteOfflinePunch takes no Continuation and returns void, so callers have nothing to await.
     */
    void deleteOfflinePunch(OfflinePhotoPunch item);

    Object getAddressForLocation(double latitude, double longitude, Continuation<? super String> continuation);

    LiveData<ApiResult<FaceRecognitionResponse>> recognizeFaceLiveData(MultipartBody.Part firstPart, MultipartBody.Part secondPart);

    LiveData<ApiResult<SavePunchResponse>> savePunch(SavePunchRequest savePunchRequest);

    Object uploadPunchPhoto(OfflinePhotoPunch item, String base64Image, Continuation<? super Pair<MultipartBody.Part, ? extends HashMap<String, RequestBody>>> continuation);
}
