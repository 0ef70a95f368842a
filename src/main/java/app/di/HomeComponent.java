/*
 * Dagger Android injector builder type for HomeActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.home.HomeActivity;

public abstract class HomeComponent extends AndroidInjector.Builder<HomeActivity> {}
