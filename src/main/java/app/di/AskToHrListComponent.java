/*
 * Dagger Android injector builder type for AskToHrListActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;

public abstract class AskToHrListComponent extends AndroidInjector.Builder<AskToHrListActivity> {}
