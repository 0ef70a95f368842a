/*
 * Decides how the splash activity gets READ_PHONE_STATE before it reads the device IMEI. There are
 * three cases: the permission is already held, a rationale is due, or neither. Both request paths
 * use request code 0, so the user's answer comes back through the activity's permission result
 * callback; the IMEI is read directly only in the already-granted case.
 */
package app.ui.splash;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.velrivex.samaya.ui.splash.SplashActivity;

import in.velrivex.samaya.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

public final class SplashPermissionsKt {

    /**
     * permissions needed to read the device IMEI
     */
    public static final String[] phoneStatePermissions = new String[]{"android.permission.READ_PHONE_STATE"};

    /**
     * Reads the device IMEI when the permission is granted, shows a rationale dialog when it
     * was denied before, and requests it otherwise.
     */
    public static final void requestPhoneStatePermission(final SplashActivity receiver) {

        if (receiver == null) {
            Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
            throw null;
        }

        // Arrays.copyOf passes the library a fresh copy of the shared static array, so callees
        // cannot change phoneStatePermissions itself.
        if (PermissionUtils.hasSelfPermissions(receiver, Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length))) {
            receiver.fetchDeviceImei();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(receiver, Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length))) {
                SplashPermissionCallback callback = new SplashPermissionCallback(receiver);
                // The dialog cannot be cancelled by back or an outside touch, so the user must
                // pick allow or deny, which route to proceed() or cancel().
                new AlertDialog.Builder(receiver)
                        .setPositiveButton(R.string.button_allow, (dialog, which) -> callback.proceed())
                        .setNegativeButton(R.string.button_deny, (dialog, which) -> callback.cancel())
                        .setCancelable(false)
                        .setMessage(R.string.permission_device_imei_rationale)
                        .show();
            } else {
                // No rationale is due here, for example on the first request, so the system prompt
                // is shown directly.
                ActivityCompat.requestPermissions(receiver, phoneStatePermissions, 0);
            }
        }

    }
}
