/*
 * Dagger Android injector builder type for the BaseApp application class.
 */
package app.di.component;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.BaseApp;

public abstract class AppComponentBuilder extends AndroidInjector.Builder<BaseApp> { }
