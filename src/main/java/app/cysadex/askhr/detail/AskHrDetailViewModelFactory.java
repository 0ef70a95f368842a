/*
 * Builds an AskHrDetailViewModel for dependency injection. Each get call pulls a repository from
 * the injected provider and hands it to a new view model.
 */
package app.cysadex.askhr.detail;

import javax.inject.Provider;

import app.data.repo.communication.HrCommunicationRepository;

public final class AskHrDetailViewModelFactory implements Provider<AskHrDetailViewModel> {

    public final Provider<HrCommunicationRepository> provider;

    public AskHrDetailViewModelFactory(Provider<HrCommunicationRepository> provider) {
        this.provider = provider;
    }

    @Override
    public AskHrDetailViewModel get() {
        return new AskHrDetailViewModel(provider.get());
    }
}
