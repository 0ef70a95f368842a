/*
 * Dagger Android injector builder type for AskToHrActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.cysaDex.asktoHR.ask.AskToHrActivity;

public abstract class AskToHrComponent extends AndroidInjector.Builder<AskToHrActivity> {}
