/*
 * Splash countdown that looks for the first tick where the device is online with at least two
 * seconds left. On that tick it starts observing the fake-GPS details fetch through a
 * ForceUpdateObserver and cancels itself, leaving the next step to that observer. If no tick
 * qualifies, onFinish routes to the next screen directly.
 */
package app.ui.splash;

import android.os.CountDownTimer;

import app.login.LoginViewModel;

import com.velrivex.samaya.ui.splash.SplashActivity;

import com.velrivex.samaya.utils.AppUtils;

public final class SplashTimer extends CountDownTimer {

    @Override
    public void onFinish() {

        SplashActivity.routeNextScreen(this.activity);

    }

    /**
     * Once the activity passes the check and at least two seconds remain, observes the
     * force update details and stops the timer.
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // If the device stays offline, or comes online only with under 2000 ms left, no fetch
        // starts and the timer runs out to onFinish.
        if (!AppUtils.isOnline(this.activity) || millisUntilFinished < 2000L) {
            return;
        }

        SplashActivity activity = this.activity;
        LoginViewModel loginViewModel = activity.getLoginViewModel();
        loginViewModel.loginRepo.fetchFakeGpsDetails(32)
                .observe(activity, new ForceUpdateObserver<>(activity));

        // Cancelling stops later ticks from starting another fetch and keeps onFinish from also
        // routing.
        cancel();

    }

    public SplashTimer(SplashActivity activity,
                       long millisInFuture,
                       long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
    }

    public final SplashActivity activity;
}
