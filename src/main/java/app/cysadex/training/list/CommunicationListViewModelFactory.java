/*
 * Supplies CommunicationListViewModel instances for injection. On every get call it builds a new
 * one around a repository taken from the provider.
 */
package app.cysadex.training.list;

import javax.inject.Provider;

import app.data.repo.communication.HrCommunicationRepository;

public final class CommunicationListViewModelFactory implements Provider<CommunicationListViewModel> {

    public final Provider<HrCommunicationRepository> provider;

    public CommunicationListViewModelFactory(Provider<HrCommunicationRepository> provider) {
        this.provider = provider;
    }

    @Override
    public CommunicationListViewModel get() {
        return new CommunicationListViewModel(provider.get());
    }
}
