package app.ui.splash;

import com.velrivex.samaya.ui.splash.SplashActivity;

import p.k_2;
import p.o.b.l_2;
import p.o.c.j;

public final class RequestLocationPermissionAction extends j implements
        l_2<Integer, k_2> {

    /**
     * request permissions
     */
    @Override
    public Object d(Object o) {

        // Asks only for fine location. Code 2001 differs from the 0 used with
        // phoneStatePermissions, so the two results can be told apart.
        l.i.e.a.n(this.activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                2001);
        return k_2.a;

    }

    public RequestLocationPermissionAction(SplashActivity activity_) {
        super(1);
        this.activity = activity_;

    }

    public final SplashActivity activity;
}
