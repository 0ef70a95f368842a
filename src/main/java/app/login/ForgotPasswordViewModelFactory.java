package app.login;

import app.data.repo.auth.AuthRepository;

public final class ForgotPasswordViewModelFactory implements o.a.a {

    public final o.a.a<AuthRepository> loginRepoProvider;

    @Override
    public Object get() {

        // The provider is asked on every call, and each view model gets whatever it returns.
        return new ForgotPasswordViewModel(loginRepoProvider.get());

    }

    public ForgotPasswordViewModelFactory(o.a.a<AuthRepository> loginRepoProvider_) {
        this.loginRepoProvider = loginRepoProvider_;

    }
}
