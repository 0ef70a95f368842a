/*
 * Dagger Android injector builder type for ViewAskToHrDetailsActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;

public abstract class AskToHrDetailsComponent extends AndroidInjector.Builder<ViewAskToHrDetailsActivity> { }
