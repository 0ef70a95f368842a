/*
 * Dagger Android injector builder type for ChangePasswordActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;

public abstract class ChangePasswordComponent extends AndroidInjector.Builder<ChangePasswordActivity> { }
