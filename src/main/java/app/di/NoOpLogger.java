package app.di;

/**
 * Shared singleton whose a(String) discards every message it is given.
 */
public final class NoOpLogger implements q.k0.a.b {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void a(String message) {}
}
