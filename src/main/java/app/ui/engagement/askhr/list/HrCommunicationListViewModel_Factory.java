/*
 * Supplies HrCommunicationListViewModel instances for injection. Each get call builds a new view
 * model from whatever repository the provider returns at that time, and nothing is cached here.
 */
package app.ui.engagement.askhr.list;

import app.data.repo.communication.HrCommunicationRepository;

import javax.inject.Provider;

public final class HrCommunicationListViewModel_Factory implements Provider {
	 public final Provider<HrCommunicationRepository> repositoryProvider;

	 @Override // javax.inject.Provider
	 public  Object get() {
		  return new HrCommunicationListViewModel(repositoryProvider.get());
	 }

	 public HrCommunicationListViewModel_Factory(Provider<HrCommunicationRepository>
																repositoryProvider) {
		  this.repositoryProvider=repositoryProvider;
	 }
}
