package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Shared singleton whose log(String) discards every message it is given.
 */
public final class NoOpLogger implements HttpLoggingInterceptor.Logger {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final void log(String message) {}
}
