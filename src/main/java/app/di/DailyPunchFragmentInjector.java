/*
 * Builder base that Dagger's Android injection uses for DailyPunchFragment injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.attendance.daily.DailyPunchFragment;

public abstract class DailyPunchFragmentInjector extends AndroidInjector.Builder<DailyPunchFragment> {

}
