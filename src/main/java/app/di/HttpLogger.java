/*
 * Routes HttpLoggingInterceptor output into Timber, so HTTP logging follows the app's logging
 * setup.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

/**
 * Shared logger of the HTTP logging interceptor; lines go to Timber under the tag "OkHttp", so
 * nothing is written unless a tree is planted.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    /**
     * One stateless instance serves every interceptor.
     */
    public static final HttpLogger INSTANCE = new HttpLogger();

    @Override
    public void log(String message) {
        Timber.tag("OkHttp").d(message);
    }
}
