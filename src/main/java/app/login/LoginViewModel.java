/*
 * Login-screen ViewModel that only keeps the AuthRepository it is constructed with. It has no
 * methods of its own, so all use goes through the public loginRepo field, which is never null.
 */
package app.login;

import app.data.repo.auth.AuthRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {

    public final AuthRepository loginRepo;

    public LoginViewModel(AuthRepository loginRepo) {
        super();
        // A null repository is rejected here, so no view model is created.
        if (loginRepo == null) {
            Intrinsics.checkParameterIsNotNull(loginRepo, "loginRepo");
            throw null;
        }

        this.loginRepo = loginRepo;

    }

}
