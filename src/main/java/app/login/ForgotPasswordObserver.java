/*
 * Handles each result of a forgot-password request on the login screen. A success with no error
 * message shows a confirmation alert whose OK callback, a DismissDialogAction, closes the dialog
 * passed in at construction. A success carrying an error message shows a failure alert with that
 * text. Any other result goes to the activity's handleResource. The activity and dialog are fixed
 * at construction and shared with the dismiss callback.
 */
package app.login;

import android.app.Activity;
import android.app.AlertDialog;

import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;

import com.velrivex.samaya.data.model.ForgotPasswordResponse;
import com.velrivex.samaya.ui.login.LoginActivity;

import com.velrivex.samaya.utils.AppUtils;

import in.velrivex.samaya.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordObserver<T> implements Observer<Object> {

    /**
     * observer impl
     */
    @Override
    public void onChanged(Object t) {

        // Every posted value must be an ApiResult, or this cast throws ClassCastException.
        ApiResult it = (ApiResult) t;

        if (it instanceof ApiResult.Success) {
            // Progress is hidden here only for successes; for other results handleResource takes
            // over.
            this.activity.hideProgress();
            ForgotPasswordResponse response = (ForgotPasswordResponse) ((ApiResult.Success) it).data;
            // A null error message is what marks the request as successful; the response is not
            // checked any other way.
            if (response.getErrorMessage() == null) {
                Activity activity = this.activity;
                String title = activity.getString(R.string.success);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(com.velrivex.samaya.R.string.success)");
                String message = this.activity.getString(R.string.emailSentSuccessfully);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(com.velrivex.sa\u2026ng.emailSentSuccessfully)");
                // Passing this gives the OK button's callback access to the dialog field.
                DismissDialogAction callback = new DismissDialogAction(this);
                AppUtils.showAlertDialog(activity, title, message, true, activity.getString(android.R.string.ok), callback);
            } else {
                Activity activity = this.activity;
                String title = activity.getString(R.string.failure);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(com.velrivex.samaya.R.string.failure)");
                String message = String.valueOf(response.getErrorMessage());
                // This overload gets no button callback, so nothing in this branch closes the
                // forgot-password dialog.
                AppUtils.showAlertDialog(activity, title, message);
            }
        } else {
            this.activity.handleResource(it);
        }

    }

    public ForgotPasswordObserver(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;

    }

    public final LoginActivity activity;
    public final AlertDialog dialog;
}
