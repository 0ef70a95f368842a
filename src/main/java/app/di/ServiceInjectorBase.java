package app.di;

import app.attendance.daily.DailyPunchFragment;

/**
 * Injector base typed to DailyPunchFragment; declares no members itself.
 */
public abstract class ServiceInjectorBase extends m.a.a.a_2<DailyPunchFragment> {

}
