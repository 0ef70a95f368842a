package app.di;

import com.velrivex.samaya.ui.manager.reportees.ReporteesDashboardFragment;

/**
 * Injector base typed to ReporteesDashboardFragment; declares no members of its own.
 */
public abstract class ReporteesDashboardFragmentInjector extends m.a.a.a_2<ReporteesDashboardFragment> {

}
