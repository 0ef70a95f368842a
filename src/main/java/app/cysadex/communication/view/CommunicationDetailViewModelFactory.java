/*
 * Supplies CommunicationDetailViewModel instances to dependency injection. Each get call asks the
 * provider for a repository and wraps a new view model around it, so nothing is cached here.
 */
package app.cysadex.communication.view;

import javax.inject.Provider;

import app.data.repo.communication.HrCommunicationRepository;

public final class CommunicationDetailViewModelFactory implements Provider<CommunicationDetailViewModel> {

    public final Provider<HrCommunicationRepository> provider;

    public CommunicationDetailViewModelFactory(Provider<HrCommunicationRepository> provider) {
        this.provider = provider;
    }

    @Override
    public CommunicationDetailViewModel get() {
        return new CommunicationDetailViewModel(provider.get());
    }
}
