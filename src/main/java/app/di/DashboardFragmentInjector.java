package app.di;

import com.velrivex.samaya.ui.home.dashboard.DashboardFragment;

/**
 * Injector base typed to DashboardFragment; declares no members itself.
 */
public abstract class DashboardFragmentInjector extends m.a.a.a_2<DashboardFragment> {

}
