/*
 * Declares the injector builder type for ChromeCustomTabActionReceiver; it adds no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.home.ChromeCustomTabActionReceiver;

public abstract class ChromeCustomTabActionReceiverInjector extends AndroidInjector.Builder<ChromeCustomTabActionReceiver> {
}
