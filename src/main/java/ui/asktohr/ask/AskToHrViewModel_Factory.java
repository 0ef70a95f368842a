/*
 * Creates a fresh AskToHrViewModel on every get call from the repository the provider returns
 * then; this factory does not reuse instances.
 */
package ui.asktohr.ask;

import app.data.repo.communication.HrCommunicationRepository;

import javax.inject.Provider;

public final class AskToHrViewModel_Factory implements Provider {
	 public final Provider<HrCommunicationRepository> repositoryProvider;

	 @Override // javax.inject.Provider
	 public  Object get() {
		  return new AskToHrViewModel(repositoryProvider.get());
	 }

	 public AskToHrViewModel_Factory(Provider<HrCommunicationRepository> repositoryProvider) {
		  this.repositoryProvider=repositoryProvider;
	 }
}
