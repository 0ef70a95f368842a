package app.di;

import com.velrivex.samaya.ui.home.profile.ProfileActivity;

/**
 * Abstract injector base for ProfileActivity; declares no members of its own.
 */
public abstract class ProfileActivityInjector extends m.a.a.a_2<ProfileActivity> {
}
