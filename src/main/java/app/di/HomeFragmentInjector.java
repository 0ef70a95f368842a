package app.di;

import com.velrivex.samaya.ui.home.HomeFragment;

/**
 * Injector base typed to HomeFragment; declares no members itself.
 */
public abstract class HomeFragmentInjector extends m.a.a.a_2<HomeFragment> {

}
