package app.ui.splash;

import com.velrivex.samaya.ui.splash.SplashActivity;

import p.k_2;
import p.o.b.l_2;
import p.o.c.j;

public final class ForceUpdateDismissAction extends j implements
        l_2<Integer, k_2> {

    /**
     * Starts the update and closes the splash screen.
     */
    @Override
    public Object d(Object o) {

        // The update is launched from the activity before it is finished. The Integer argument is
        // ignored.
        SplashActivity.launchUpdate(this.parent.activity);
        this.parent.activity.finish();
        return k_2.a;

    }

    public ForceUpdateDismissAction(ForceUpdateObserver<?> parent_) {
        super(1);
        this.parent = parent_;

    }

    public final ForceUpdateObserver<?> parent;
}
