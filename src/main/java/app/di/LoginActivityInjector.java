/*
 * Declares the injector builder type for LoginActivity, with no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.login.LoginActivity;

public abstract class LoginActivityInjector extends AndroidInjector.Builder<LoginActivity> {
}
