/*
 * One-argument callback that turns off the error shown on the forgot-password email input inside
 * the layout view captured at construction. The string it receives is never read.
 */
package app.login;

import android.view.View;

import app.databinding.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearEmailErrorAction extends Lambda<Unit> implements
        Function1<String, Unit> {

    /**
     * clear error
     */
    @Override
    public Unit invoke(String it) {

        // Only a null argument matters here: the Kotlin parameter check rejects it before the
        // layout is touched.
        if (it == null) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            throw null;
        }

        // The input is looked up inside the stored layout on every call rather than being kept in
        // a field.
        TextInputLayout emailLayout = layout.findViewById(ViewIds.tilForgotPassEmail);
        Intrinsics.checkExpressionValueIsNotNull(emailLayout, "layout.tilForgotPassEmail");
        emailLayout.setErrorEnabled(false);

        return Unit.INSTANCE;

    }

    public ClearEmailErrorAction(View layout) {
        super(1);
        this.layout = layout;

    }

    public final View layout;
}
