/*
 * Builder base that Dagger's Android injection uses to create ReporteesDashboardFragment
 * injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.manager.reportees.ReporteesDashboardFragment;

public abstract class ReporteesDashboardFragmentInjector extends AndroidInjector.Builder<ReporteesDashboardFragment> {

}
