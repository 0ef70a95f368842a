/*
 * Reacts to each ApiResult for a day's raw punches by updating the fragment's view. A Success
 * hides the progress bar and then either toasts that no punches exist or fills the
 * rv_daily_punches list with a PunchHistoryAdapter and a fall-down layout animation. A Failure
 * hides the progress bar and toasts the error text. Any other result leaves the view untouched, so
 * the progress bar stays as it is.
 */
package app.attendance.daily;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewIds;
import app.network.auth.ApiResult;

import com.velrivex.samaya.data.model.DailyRawPunches;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import java.util.Collection;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DailyPunchObserver implements Observer {

    /**
     * view is the fragment's root view, and every widget is looked up by id inside it on each
     * change.
     */
    public final DailyPunchFragment fragment;
    public final View view;

    public DailyPunchObserver(DailyPunchFragment dailyPunchFragment, View view) {
        this.fragment = dailyPunchFragment;
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (result instanceof ApiResult.Success) {
            ProgressBar progressBar = (ProgressBar) this.view.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "view.progressBar");
            AppUtils.hide(progressBar);
            Collection punchRequestList = ((DailyRawPunches) ((ApiResult.Success) result).data).getPunchRequestList();
            // Null and empty lists are handled alike: the toast is shown and the method returns
            // before the list is made visible or given an adapter, so any earlier adapter stays in
            // place.
            if (punchRequestList == null || punchRequestList.isEmpty()) {
                FragmentActivity activity = this.fragment.getActivity();
                String text = this.fragment.getString(R.string.no_punch_available);
                Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.no_punch_available)");
                // The duration 0 equals Toast.LENGTH_SHORT.
                AppUtils.showToast(activity, text, 0);
                return;
            }
            RecyclerView punchList = (RecyclerView) this.view.findViewById(ViewIds.rv_daily_punches);
            Intrinsics.checkExpressionValueIsNotNull(punchList, "view.rv_daily_punches");
            AppUtils.show(punchList);
            RecyclerView recyclerView = (RecyclerView) this.view.findViewById(ViewIds.rv_daily_punches);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.rv_daily_punches");
            // A new adapter is built on every non-empty Success, replacing any previous one.
            recyclerView.setAdapter(new PunchHistoryAdapter(((DailyRawPunches) ((ApiResult.Success) result).data).getPunchRequestList()));
            LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this.fragment.getContext(), R.anim.layout_rv_item_falldown);
            RecyclerView recyclerView2 = (RecyclerView) this.view.findViewById(ViewIds.rv_daily_punches);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "view.rv_daily_punches");
            recyclerView2.setLayoutAnimation(loadLayoutAnimation);
            return;
        }
        if (result instanceof ApiResult.Failure) {
            ProgressBar progressBar = (ProgressBar) this.view.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "view.progressBar");
            AppUtils.hide(progressBar);
            FragmentActivity activity = this.fragment.getActivity();
            ApiResult.Failure failure = (ApiResult.Failure) result;
            String message = failure.throwable.getMessage();
            // A throwable without a message falls back to toString(), which gives at least the
            // exception class name, so the toast never receives null text.
            if (message == null) {
                message = failure.throwable.toString();
            }
            AppUtils.showToast(activity, message, 0);
        }
    }
}
