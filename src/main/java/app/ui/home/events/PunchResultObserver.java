/*
 * Handles the result of saving a punch. When a success carries a CREATED status, progress is
 * hidden and a success message is shown, naming IN or OUT from the fragment's isPunchIn flag; any
 * other success status shows a try-again message. An Error stores the records through the view
 * model and schedules an offline sync under the given tag. Every other result goes to
 * handleResource.
 */
package app.ui.home.events;

import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;

import com.velrivex.samaya.data.model.SavePunchResponse;
import com.velrivex.samaya.ui.home.HomeFragment;

import in.velrivex.samaya.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class PunchResultObserver implements Observer {
    /**
     * Records and tag are captured at construction so the Error branch stores exactly the punches
     * that were sent and queues their sync.
     */
    public final List records;
    public final String tag;
    public final HomeFragment fragment;

    public PunchResultObserver(HomeFragment homeFragment, List records, String tag) {
        this.fragment = homeFragment;
        this.records = records;
        this.tag = tag;
    }

    @Override
    public void onChanged(Object o) {
        ApiResult punchResponseResource = (ApiResult) o;
        if (punchResponseResource instanceof ApiResult.Success) {
            this.fragment.getActivityInstance().hideProgress();
            SavePunchResponse response = (SavePunchResponse) ((ApiResult.Success) punchResponseResource).data;
            // The comparison ignores case, so "created" also matches; a null status makes
            // equalsIgnoreCase return false and falls to the failure message.
            if ("CREATED".equalsIgnoreCase(response.getHttpStatus())) {
                this.fragment.getActivityInstance().showMessage(this.fragment.getString(R.string.success), "Punch " + (this.fragment.isPunchIn ? "IN" : "OUT") + " saved successfully");
                return;
            }
            this.fragment.getActivityInstance().showMessage(this.fragment.getString(R.string.punch_failure), this.fragment.getString(R.string.try_again_later));
        } else if (punchResponseResource instanceof ApiResult.Error) {
            // keep the punch offline and schedule a later sync
            this.fragment.getActivityInstance().hideProgress();
            HomeViewModel viewModel = this.fragment.getViewModel();
            viewModel.submitOfflinePunches(this.records);
            // The tag and the value 30 are passed unchanged to the fragment's enqueue call.
            this.fragment.enqueueOfflinePunch(this.tag, 30L);
            this.fragment.getActivityInstance().showMessage(this.fragment.getString(R.string.punch_saved), this.fragment.getString(R.string.punch_sync_afterwards));
        } else {
            BaseLocationActivity activityInstance = this.fragment.getActivityInstance();
            Intrinsics.checkExpressionValueIsNotNull(punchResponseResource, "it");
            activityInstance.handleResource(punchResponseResource, true);
        }
    }
}
