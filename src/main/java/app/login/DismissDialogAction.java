/*
 * Button callback that closes the dialog held by the ForgotPasswordObserver it was built with; the
 * integer argument is ignored.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    /**
     * dismisses the dialog
     */
    @Override
    public Unit invoke(Integer o) {

        // The dialog is read through the observer when the button fires, so it is the one passed
        // to that observer's constructor.
        this.observer.dialog.dismiss();
        return Unit.INSTANCE;

    }

    public DismissDialogAction(ForgotPasswordObserver<?> observer) {
        super(1);
        this.observer = observer;

    }

    public final ForgotPasswordObserver<?> observer;
}
