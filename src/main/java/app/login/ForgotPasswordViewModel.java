package app.login;

import app.data.repo.auth.AuthRepository;

import l.r.i0;

import p.o.c.i;

public final class ForgotPasswordViewModel extends i0 {

    public final AuthRepository loginRepo;

    public ForgotPasswordViewModel(AuthRepository loginRepo_) {
        super();
        // A null repository is rejected here, so no view model is created.
        if (loginRepo_ == null) {
            i.f("loginRepo");
            throw null;
        }

        this.loginRepo = loginRepo_;

    }

}
