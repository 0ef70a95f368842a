package app.ui.splash;

import com.velrivex.samaya.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

import p.o.c.i;

public final class SplashPermissionCallback implements t.a.a {

    /**
     * A weak reference. Once the activity is collected, both a() and cancel() do nothing.
     */
    public final WeakReference<SplashActivity> weakActivity;

    @Override
    public void a() {
        SplashActivity splashActivity = this.weakActivity.get();
        if (splashActivity != null) {
            i.b(splashActivity, "weakTarget.get() ?: return");
            // Uses code 0, the same as the direct request in SplashPermissionsKt.
            l.i.e.a.n(splashActivity,
                    SplashPermissionsKt.phoneStatePermissions,
                    0);
        }
    }

    @Override
    public void cancel() {

        SplashActivity splashActivity = this.weakActivity.get();
        if (splashActivity != null) {
            i.b(splashActivity, "weakTarget.get() ?: return");
            // A denial here shows the activity's own denied dialog.
            splashActivity.showPermissionDeniedDialog();
        }

    }

    public SplashPermissionCallback(SplashActivity activity) {
        this.weakActivity = new WeakReference<>(activity);

    }
}
