package app.di;

import com.velrivex.samaya.ui.splash.SplashActivity;

/**
 * Abstract injector base for SplashActivity; declares no members of its own.
 */
public abstract class SplashActivityInjector extends m.a.a.a_2<SplashActivity> {
}
