/*
 * Handles the result of looking up an organization by domain name. On Success, an organization id
 * of zero shows an invalid-domain error and keeps the user on this screen. Any other id stores the
 * organization's id, name, logo, background and the typed sub-domain in shared preferences, then
 * opens LoginActivity. Any non-Success result is handed to the activity's handleResource.
 */
package ui.domainname;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.velrivex.samaya.data.model.DomainDetails;
import com.velrivex.samaya.ui.domainName.DomainNameActivity;
import com.velrivex.samaya.ui.login.LoginActivity;

import com.velrivex.samaya.utils.AppUtils;
import app.databinding.ViewIds;
import app.data.prefs.PreferenceHelper;
import app.network.auth.ApiResult;
import app.location.base.BaseLocationActivity;

import in.velrivex.samaya.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DomainNameObserver<T> implements Observer<ApiResult<DomainDetails>>{
	public final DomainNameActivity activity;

	public DomainNameObserver(DomainNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(ApiResult<DomainDetails> it) {
		if(it instanceof ApiResult.Success){
			// Progress is hidden here only for Success results; other results are left to
			// handleResource.
			activity.hideProgress();
			ApiResult.Success success = (ApiResult.Success) it;
			DomainDetails data = (DomainDetails) success.data;
			// Only exactly zero is rejected; any other id, negative included, is accepted.
			if (data.getOrganizationId() == 0) {
				String title = activity.getString(R.string.error);
				Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.error)");
				String message = activity.getString(R.string.invalid_domain_name);
				Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.invalid_domain_name)");
				activity.showMessage(title, message);
				return;
			}
			// All five preferences are written before the login screen is launched.
			PreferenceHelper.INSTANCE.putPreference(activity.getSharedPrefs(), "USER_ORG_ID",
					data.getOrganizationId());
			PreferenceHelper.INSTANCE.putPreference(activity.getSharedPrefs(), "USER_ORG_NAME", data.getName());
			SharedPreferences preferences = activity.getSharedPrefs();
			TextInputEditText etDomainName = (TextInputEditText) activity.getViewById(ViewIds.etDomainName);
			Intrinsics.checkExpressionValueIsNotNull(etDomainName, "etDomainName");
			// The sub-domain is read from the text field when the result arrives, not taken from
			// the response, so any text edited during the request is what gets stored.
			PreferenceHelper.INSTANCE.putPreference(preferences, "ORG_SUB_DOMAIN", AppUtils.getTextString(etDomainName));
			PreferenceHelper.INSTANCE.putPreference(activity.getSharedPrefs(), "DOMAIN_LOGO", data.getLogo());
			PreferenceHelper.INSTANCE.putPreference(activity.getSharedPrefs(), "DOMAIN_SUB_LOGO", data.getBackground());
			AppUtils.launchActivity(Reflection.getOrCreateKotlinClass(LoginActivity.class), activity, null, true);
		} else {
			// A null result fails this check and throws instead of reaching handleResource.
			Intrinsics.checkExpressionValueIsNotNull(it, "it");
			activity.handleResource(it);
		}
	}
}
