/*
 * Builds a new ChangePasswordViewModel on each get call from the repository the provider returns
 * at that moment; nothing is cached.
 */
package app.ui.startup.postlogin;

import app.data.repo.auth.AuthRepository;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Provider {
	 public final Provider<AuthRepository> loginRepoProvider;

	 @Override // javax.inject.Provider
	 public  Object get() {
		  return new ChangePasswordViewModel(loginRepoProvider.get());
	 }

	 public ChangePasswordViewModel_Factory(Provider<AuthRepository> loginRepo) {
		  this.loginRepoProvider=loginRepo;
	 }
}
