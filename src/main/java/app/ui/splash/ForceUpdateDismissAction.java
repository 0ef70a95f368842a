/*
 * Button callback for the force update alert. It starts the update through the splash activity and
 * then finishes that activity, reaching it through the observer it was built with.
 */
package app.ui.splash;

import com.velrivex.samaya.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForceUpdateDismissAction extends Lambda<Unit> implements
        Function1<Integer, Unit> {

    /**
     * Starts the update and closes the splash screen.
     */
    @Override
    public Unit invoke(Integer o) {

        SplashActivity.launchUpdate(this.parent.activity);
        // Finishing comes after the launch, so the splash activity is removed only once the update
        // has been started.
        this.parent.activity.finish();
        return Unit.INSTANCE;

    }

    public ForceUpdateDismissAction(ForceUpdateObserver<?> parent) {
        super(1);
        this.parent = parent;

    }

    public final ForceUpdateObserver<?> parent;
}
