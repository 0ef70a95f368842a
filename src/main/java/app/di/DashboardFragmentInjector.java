/*
 * Builder base that Dagger's Android injection uses for DashboardFragment injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

public abstract class DashboardFragmentInjector extends AndroidInjector.Builder<DashboardFragment> {

}
