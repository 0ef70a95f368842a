/*
 * Holds the auth repository passed at construction; a null repository throws at once, so the field
 * is never null.
 */
package app.ui.startup.postlogin;

import androidx.lifecycle.ViewModel;

import app.data.repo.auth.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordViewModel extends ViewModel {
	public final AuthRepository loginRepository;

	public ChangePasswordViewModel(AuthRepository loginRepo) {
		if (loginRepo == null) {
			Intrinsics.checkParameterIsNotNull(loginRepo, "loginRepo");
			throw null;
		}
		this.loginRepository = loginRepo;
	}
}
