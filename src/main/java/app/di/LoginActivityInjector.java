package app.di;

import com.velrivex.samaya.ui.login.LoginActivity;

/**
 * Abstract injector base for LoginActivity; declares no members of its own.
 */
public abstract class LoginActivityInjector extends m.a.a.a_2<LoginActivity> {
}
