/*
 * Builds a new AuthInterceptor around the injected SharedPreferences on each get(). The
 * preferences provider is called before either null check, so it runs even when the module is
 * missing.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import app.network.auth.AuthInterceptor;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptorProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public AuthInterceptorProvider(MiscModule miscModule, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.miscModule = miscModule;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public Object get() {
        MiscModule module = miscModule;
        SharedPreferences sharedPref = sharedPreferencesProvider.get();
        if (module == null) {
            // throw null in Java raises a NullPointerException with no message.
            throw null;
        }
        if (sharedPref == null) {
            // With a null argument this call throws itself, naming sharedPref, so the throw below
            // is not reached.
            Intrinsics.checkParameterIsNotNull(sharedPref, "sharedPref");
            throw null;
        }
        // Returns an AuthInterceptor built over the injected SharedPreferences.
        // OkHttpClientProvider adds it ahead of the logging interceptor, so it runs first on every
        // request.
        AuthInterceptor authInterceptor = new AuthInterceptor(sharedPref);
        Preconditions.checkNotNull(authInterceptor, "Cannot return null from a non-@Nullable @Provides method");
        return authInterceptor;
    }
}
