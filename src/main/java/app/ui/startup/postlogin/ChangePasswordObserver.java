/*
 * Reacts to each result of the change-password request. A Success whose response has no error
 * message shows a success dialog whose OK button is wired to PostPasswordChangeRouter, and clears
 * the new and confirm password fields. A Success that carries an error message shows a failure
 * dialog with that text. Any other result goes to the activity's handleResource.
 */
package app.ui.startup.postlogin;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.velrivex.samaya.data.model.ChangePasswordResponse;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;

import com.velrivex.samaya.utils.AppUtils;
import app.databinding.ViewIds;
import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;

import in.velrivex.samaya.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordObserver<T> implements Observer<ApiResult<ChangePasswordResponse>>{
	public final ChangePasswordActivity activity;

	public ChangePasswordObserver(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ApiResult<ChangePasswordResponse> it) {
		if(it instanceof ApiResult.Success){
			// Progress is hidden here only for Success results; other results are left to
			// handleResource.
			activity.hideProgress();
			ApiResult.Success success = (ApiResult.Success) it;
			// The data is assumed to be a ChangePasswordResponse; null data would throw at the
			// next call.
			ChangePasswordResponse data = (ChangePasswordResponse) success.data;
			String errorMessage = data.getErrorMessage();
			// Only a null error message counts as success; an empty message still takes the
			// failure branch.
			if (errorMessage == null) {
				String title = activity.getString(R.string.success);
				Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.success)");
				String message = activity.getString(R.string.change_pass_success);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.change_pass_success)");
				AppUtils.showAlertDialog(activity, title, message, true,
						activity.getString(android.R.string.ok), (new PostPasswordChangeRouter(this)));
				// The fields are cleared right after the dialog is shown, not when it is
				// dismissed.
				TextInputEditText etConfirmPassword = (TextInputEditText) activity.getViewById(ViewIds.etConfirmPassword);
				Intrinsics.checkExpressionValueIsNotNull(etConfirmPassword, "etConfirmPassword");
				etConfirmPassword.setText(AppUtils.toEditable(""));
				TextInputEditText etNewPassword = (TextInputEditText) activity.getViewById(ViewIds.etNewPassword);
				Intrinsics.checkExpressionValueIsNotNull(etNewPassword, "etNewPassword");
				etNewPassword.setText(AppUtils.toEditable(""));
				return;
			}
			String title = activity.getString(R.string.failure);
			Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.failure)");
			AppUtils.showAlertDialog(activity, title, String.valueOf(data.getErrorMessage()));
		} else {
			// A null result fails this check and throws instead of reaching handleResource.
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			activity.handleResource(it);
		}
	}
}
