package app.ui.home.events;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback. Prints the task's exception when one is present and the task did not succeed. Null
 * input throws.
 */
public final class LogFailureListener<TResult> implements OnCompleteListener<Void> {
    public static final LogFailureListener INSTANCE = new LogFailureListener<>();

    @Override
    public final void onComplete(Task<Void> it) {
        if (it != null) {
            Exception e;
            if (!it.isSuccessful() && (e = it.getException()) != null) {
                e.printStackTrace();
                return;
            }
            return;
        }
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }
}
