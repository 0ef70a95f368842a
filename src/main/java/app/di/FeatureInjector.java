package app.di;

import app.cysadex.training.list.CommunicationTrainingFragment;

/**
 * Injector base typed to CommunicationTrainingFragment; declares no members itself.
 */
public abstract class FeatureInjector extends m.a.a.a_2<CommunicationTrainingFragment> {

}
