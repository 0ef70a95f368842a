/*
 * Dagger provider that builds a new Gson on each get call, with java.util.Date values written in
 * one fixed pattern.
 */
package app.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider implements Provider {
    public final NetworkModule networkModule;

    public GsonProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public Object get() {
        if (networkModule == null) {
            throw null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The pattern is year-month-day, a space, then 24-hour time with seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "gsonBuilder.create()");
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
