/*
 * Builder base that Dagger's Android injection uses for HomeFragment injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.home.HomeFragment;

public abstract class HomeFragmentInjector extends AndroidInjector.Builder<HomeFragment> {

}
