/*
 * Reacts to the domain-details request. On success it hides the progress indicator, stores the
 * logo and background strings in the fragment's preferences under DOMAIN_LOGO and DOMAIN_SUB_LOGO,
 * then asks the fragment to update its logo. Every other result is passed to the activity's
 * handleResource with true.
 */
package app.ui.home.events;

import app.network.auth.ApiResult;
import app.data.prefs.PreferenceHelper;
import app.location.base.BaseLocationActivity;

import kotlin.jvm.internal.Intrinsics;

import com.velrivex.samaya.data.model.DomainDetails;
import com.velrivex.samaya.ui.home.HomeFragment;

import androidx.lifecycle.Observer;

public final class DomainObserver implements Observer {
    public final HomeFragment fragment;

    public DomainObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        ApiResult domainDetailsResource = (ApiResult) o;
        if (domainDetailsResource instanceof ApiResult.Success) {
            this.fragment.getActivityInstance().hideProgress();
            DomainDetails domainDetails = (DomainDetails) ((ApiResult.Success) domainDetailsResource).data;
            PreferenceHelper.INSTANCE.putPreference(this.fragment.getPreferences(), "DOMAIN_LOGO", domainDetails.getLogo());
            // DOMAIN_SUB_LOGO receives the background value, not a separate sub-logo field.
            PreferenceHelper.INSTANCE.putPreference(this.fragment.getPreferences(), "DOMAIN_SUB_LOGO", domainDetails.getBackground());
            this.fragment.updateDomainLogo();
        } else {
            BaseLocationActivity activityInstance = this.fragment.getActivityInstance();
            // A null result is not a Success, so it reaches this branch and is rejected here.
            Intrinsics.checkExpressionValueIsNotNull(domainDetailsResource, "it");
            activityInstance.handleResource(domainDetailsResource, true);
        }
    }
}
