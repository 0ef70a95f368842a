package app.login;

import app.data.repo.auth.AuthRepository;

import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Provider<ForgotPasswordViewModel> {

    public final Provider<AuthRepository> loginRepoProvider;

    @Override
    public ForgotPasswordViewModel get() {

        // The provider is asked on every call, and each view model gets whatever it returns.
        return new ForgotPasswordViewModel(loginRepoProvider.get());

    }

    public ForgotPasswordViewModelFactory(Provider<AuthRepository> loginRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;

    }
}
