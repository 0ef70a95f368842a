package app.ui.splash;

import androidx.appcompat.app.AlertController;

import com.velrivex.samaya.ui.splash.SplashActivity;

import in.velrivex.samaya.R;

import java.util.Arrays;

import l.b.k.g;

import p.o.c.i;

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

        // A null receiver is rejected.
        if (receiver == null) {
            i.f("receiver$0");
            throw null;
        }

        // Passes a fresh copy, so the shared static array is not handed out. When granted, the
        // IMEI is read at once.
        if (t.a.b.a(receiver, (String[]) Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length))) {
            receiver.fetchDeviceImei();
        } else {
            // In this case a rationale dialog is shown first. The allow and deny buttons both
            // report to the same callback.
            if (t.a.b.b(receiver, (String[]) Arrays.copyOf(phoneStatePermissions, phoneStatePermissions.length))) {
                SplashPermissionCallback callback = new SplashPermissionCallback(receiver);
                g.a builder = new g.a(receiver);
                AlertController.b params = builder.a;
                int id = R.string.button_allow;
                unnamed.e allowClick = new unnamed.e(0, callback);
                params.i = params.a.getText(id);
                params.j = allowClick;
                id = R.string.button_deny;
                unnamed.e denyClick = new unnamed.e(1, callback);
                params.k = params.a.getText(id);
                params.l = denyClick;
                params.m = false;
                params.h = params.a.getText(R.string.permission_device_imei_rationale);
                // The dialog offers only the allow and deny buttons.
                builder.a().show();
            } else {
                // Requests directly with code 0, the same code the allow button uses.
                l.i.e.a.n(receiver, phoneStatePermissions, 0);
            }
        }

    }
}
