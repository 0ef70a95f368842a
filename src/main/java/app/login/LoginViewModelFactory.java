/*
 * Creates LoginViewModel instances for injection. The repository is resolved through
 * loginRepoProvider when get() runs, not when the factory is built, and a null repository makes
 * the constructor throw.
 */
package app.login;

import app.data.repo.auth.AuthRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider<LoginViewModel> {

    public final Provider<AuthRepository> loginRepoProvider;

    @Override
    public LoginViewModel get() {

        // The provider is asked on every call, and each view model gets whatever it returns.
        return new LoginViewModel(loginRepoProvider.get());

    }

    public LoginViewModelFactory(Provider<AuthRepository> loginRepoProvider) {
        this.loginRepoProvider = loginRepoProvider;

    }
}
