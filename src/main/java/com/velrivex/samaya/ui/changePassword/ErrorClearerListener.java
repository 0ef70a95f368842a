/*
 * Clears the error on one of the change-password screen's input layouts each time the watched text
 * changes. ChangePasswordActivity creates one instance per password field and wraps it in a
 * TextChangeWatcher.
 */
package com.velrivex.samaya.ui.changePassword;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Index 0 clears the confirm field's error, index 1 the new password field's. */
public final class ErrorClearerListener extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Any value other than 0 or 1 makes invoke throw a NullPointerException.
     */
    public final int index;
    public final Object activity;

    @Override
    public final Unit invoke(String text) {
        int i = this.index;
        if (i == 0) {
            // A null text argument throws instead of clearing the error.
            if (text == null) {
                Intrinsics.checkParameterIsNotNull(text, "it");
                throw null;
            }
            TextInputLayout confirmPasswordLayout = (TextInputLayout) ((ChangePasswordActivity) this.activity)._$_findCachedViewById(ViewIds.tilConfirmPassword);
            Intrinsics.checkExpressionValueIsNotNull(confirmPasswordLayout, "tilConfirmPassword");
            // Sets an empty error string on the layout, replacing any message shown by validation.
            confirmPasswordLayout.setError("");
            return Unit.INSTANCE;
        } else if (i == 1) {
            if (text == null) {
                Intrinsics.checkParameterIsNotNull(text, "it");
                throw null;
            }
            TextInputLayout newPasswordLayout = (TextInputLayout) ((ChangePasswordActivity) this.activity)._$_findCachedViewById(ViewIds.tilNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordLayout, "tilNewPassword");
            newPasswordLayout.setError("");
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    /**
     * activity must be a ChangePasswordActivity. Otherwise the cast in invoke fails on the first text
     * change, not here.
     */
    public ErrorClearerListener(int index, Object activity) {
        // The argument 1 is the arity: the function takes the changed text.
        super(1);
        this.index = index;
        this.activity = activity;
    }
}
