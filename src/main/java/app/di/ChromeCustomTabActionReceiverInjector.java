package app.di;

import com.velrivex.samaya.ui.home.ChromeCustomTabActionReceiver;

/**
 * Abstract injector base for ChromeCustomTabActionReceiver; declares no members of its own.
 */
public abstract class ChromeCustomTabActionReceiverInjector extends m.a.a.a_2<ChromeCustomTabActionReceiver> {
}
