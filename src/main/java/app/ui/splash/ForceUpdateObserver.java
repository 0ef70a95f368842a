/*
 * Handles the result of fetching the fake-GPS details during the splash screen. A success is first
 * saved to shared preferences as JSON under FAKE_GPS_DETAILS_JSON. If that success asks for a
 * force update, an alert is shown with ForceUpdateDismissAction as its button callback, and
 * routing stops there. Otherwise, and also on a failure, the activity moves to its next screen;
 * any other result type is ignored until a later value arrives.
 */
package app.ui.splash;

import android.app.Activity;

import app.data.prefs.PreferenceHelper;
import app.network.auth.ApiResult;

import com.velrivex.samaya.data.model.FakeGpsDetails;
import com.velrivex.samaya.ui.splash.SplashActivity;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateObserver<T> implements Observer<Object> {

    /**
     * Stores the fetched details and either shows the force update dialog or moves on.
     */
    @Override
    public void onChanged(Object t) {

        ApiResult result = (ApiResult) t;

        if (result instanceof ApiResult.Success) {
            SplashActivity splashActivity = this.activity;
            ApiResult.Success success = (ApiResult.Success) result;
            // Saving comes before the force update check, so the details are stored even when the
            // update alert is then shown.
            PreferenceHelper.INSTANCE.putPreference(splashActivity.sharedPref,
                    "FAKE_GPS_DETAILS_JSON",
                    splashActivity.gson.toJson(success.data));
            if (((FakeGpsDetails) success.data).getForceUpdate()) {
                Activity activity = this.activity;
                String title = activity.getString(R.string.force_update_header);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.force_update_header)");
                String message = this.activity.getString(R.string.force_update_content);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.force_update_content)");
                ForceUpdateDismissAction dismissAction = new ForceUpdateDismissAction(this);
                String btnText = this.activity.getString(R.string.update);
                Intrinsics.checkExpressionValueIsNotNull(btnText, "getString(R.string.update)");

                AppUtils.showAlertDialog(activity, title, message, false, btnText, dismissAction);
                // Returning skips routeNextScreen; from this branch the only way on is the dismiss
                // action.
                return;
            }
        } else {
            // A result that is neither Success nor Failure returns without routing, so the splash
            // screen waits for the next value.
            if (!(result instanceof ApiResult.Failure)) {
                return;
            }
        }
        // Reached on a success without force update and on any failure, so a failed fetch does not
        // keep the user on the splash screen.
        SplashActivity.routeNextScreen(this.activity);

    }

    public ForceUpdateObserver(SplashActivity activity) {
        this.activity = activity;

    }

    public final SplashActivity activity;
}
