/*
 * Declares the injector builder type for SplashActivity, with no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.splash.SplashActivity;

public abstract class SplashActivityInjector extends AndroidInjector.Builder<SplashActivity> {
}
