package app.login;

import p.k_2;
import p.o.b.l_2;
import p.o.c.j;

public final class DismissDialogAction extends j implements l_2<Integer, k_2> {

    /**
     * dismisses the dialog
     */
    @Override
    public Object d(Object o) {

        // The Integer argument is ignored. This dismisses the dialog the observer was built with.
        this.observer.dialog.dismiss();
        return k_2.a;

    }

    public DismissDialogAction(ForgotPasswordObserver<?> observer_) {
        super(1);
        this.observer = observer_;

    }

    public final ForgotPasswordObserver<?> observer;
}
