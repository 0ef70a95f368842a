/*
 * Dagger Android injector builder type for CommunicationTrainingListActivity, adding no members to
 * the base builder.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;

public abstract class CommunicationTrainingListComponent extends AndroidInjector.Builder<CommunicationTrainingListActivity> { }
