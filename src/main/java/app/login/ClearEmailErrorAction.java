package app.login;

import android.view.View;

import app.databinding.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

import p.k_2;
import p.o.b.l_2;
import p.o.c.i;
import p.o.c.j;

public final class ClearEmailErrorAction extends j implements
        l_2<String, k_2> {

    /**
     * clear error
     */
    @Override
    public Object d(Object o) {

        // A null argument is rejected. Otherwise the text itself is not used.
        String it = (String) o;
        if (it == null) {
            i.f("it");
            throw null;
        }

        // The view is looked up through the layout on every call and never cached.
        TextInputLayout emailLayout = (TextInputLayout) layout.findViewById(ViewIds.tilForgotPassEmail);
        i.b(emailLayout, "layout.tilForgotPassEmail");
        // Turning the error off also hides any error message shown.
        emailLayout.setErrorEnabled(false);

        return k_2.a;

    }

    public ClearEmailErrorAction(View layout) {
        super(1);
        this.layout = layout;

    }

    public final View layout;
}
