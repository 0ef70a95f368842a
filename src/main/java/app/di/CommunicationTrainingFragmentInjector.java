/*
 * Builder base that Dagger's Android injection uses to create CommunicationTrainingFragment
 * injectors.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.cysadex.training.list.CommunicationTrainingFragment;

public abstract class CommunicationTrainingFragmentInjector extends AndroidInjector.Builder<CommunicationTrainingFragment> {

}
