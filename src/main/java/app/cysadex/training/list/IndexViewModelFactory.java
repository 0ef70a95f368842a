/*
 * Creates IndexViewModel instances for injection. Each one is built on a repository newly
 * requested from the injected provider.
 */
package app.cysadex.training.list;

import javax.inject.Provider;

import app.data.repo.communication.HrCommunicationRepository;

public final class IndexViewModelFactory implements Provider<IndexViewModel> {

    public final Provider<HrCommunicationRepository> provider;

    public IndexViewModelFactory(Provider<HrCommunicationRepository> provider) {
        this.provider = provider;
    }

    @Override
    public IndexViewModel get() {
        return new IndexViewModel(provider.get());
    }
}
