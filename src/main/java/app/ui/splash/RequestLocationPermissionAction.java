/*
 * Button callback that asks the system for fine location permission on behalf of the splash
 * activity; the integer argument is ignored.
 */
package app.ui.splash;

import androidx.core.app.ActivityCompat;

import com.velrivex.samaya.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestLocationPermissionAction extends Lambda<Unit> implements
        Function1<Integer, Unit> {

    /**
     * request permissions
     */
    @Override
    public Unit invoke(Integer o) {

        // The outcome reaches the activity's onRequestPermissionsResult with request code 2001,
        // which differs from the 0 used for the phone-state request.
        ActivityCompat.requestPermissions(this.activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                2001);
        return Unit.INSTANCE;

    }

    public RequestLocationPermissionAction(SplashActivity activity) {
        super(1);
        this.activity = activity;

    }

    public final SplashActivity activity;
}
