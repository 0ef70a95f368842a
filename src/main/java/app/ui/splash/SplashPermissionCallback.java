/*
 * Answers the phone-state rationale dialog. proceed() issues the system request for
 * phoneStatePermissions, and cancel() asks the splash activity to show its permission-denied
 * dialog. Both methods reach the activity through weakActivity.
 */
package app.ui.splash;

import com.velrivex.samaya.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;

public final class SplashPermissionCallback implements PermissionRequest {

    /**
     * A weak reference. Once the activity is collected, both proceed() and cancel() do nothing.
     */
    public final WeakReference<SplashActivity> weakActivity;

    @Override
    public void proceed() {
        SplashActivity splashActivity = this.weakActivity.get();
        if (splashActivity != null) {
            Intrinsics.checkExpressionValueIsNotNull(splashActivity, "weakTarget.get() ?: return");
            // Uses the same array and request code 0 as the direct request in
            // requestPhoneStatePermission, so both paths lead to the same result callback.
            ActivityCompat.requestPermissions(splashActivity,
                    SplashPermissionsKt.phoneStatePermissions,
                    0);
        }
    }

    @Override
    public void cancel() {

        SplashActivity splashActivity = this.weakActivity.get();
        if (splashActivity != null) {
            Intrinsics.checkExpressionValueIsNotNull(splashActivity, "weakTarget.get() ?: return");
            splashActivity.showPermissionDeniedDialog();
        }

    }

    /**
     * Only a weak reference is kept, so the activity must still be alive when a button is pressed
     * for anything to happen.
     */
    public SplashPermissionCallback(SplashActivity activity) {
        this.weakActivity = new WeakReference<>(activity);

    }
}
