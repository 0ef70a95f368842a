package app.di;

import com.velrivex.samaya.ui.changePassword.ChangePasswordActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to ChangePasswordActivity.
 */
public abstract class ChangePasswordComponent extends m.a.a.a_2<ChangePasswordActivity> { }
