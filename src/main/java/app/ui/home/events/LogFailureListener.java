package app.ui.home.events;

/**
 * Completion callback. Prints the task's exception when one is present and k() is false. Null
 * input throws.
 */
public final class LogFailureListener<TResult> implements f.f.a.b.p.c<Void> {
    public static final LogFailureListener INSTANCE = new LogFailureListener<>();

    @Override
    public final void a(f.f.a.b.p.h<Void> it) {
        if (it != null) {
            Exception e;
            if (!it.k() && (e = it.h()) != null) {
                e.printStackTrace();
                return;
            }
            return;
        }
        p.o.c.i.f("it");
        throw null;
    }
}
