/*
 * Declares the injector builder type for ProfileActivity, with no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.home.profile.ProfileActivity;

public abstract class ProfileActivityInjector extends AndroidInjector.Builder<ProfileActivity> {
}
