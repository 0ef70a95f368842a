/*
 * Dagger provider that returns the Glide instance for the injected context once the module and the
 * context pass their null checks.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.bumptech.glide.Glide;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GlideProvider implements Provider {
    public final MiscModule miscModule;
    public final Provider<Context> contextProvider;

    public GlideProvider(MiscModule miscModule, Provider<Context> contextProvider) {
        this.miscModule = miscModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        MiscModule module = miscModule;
        // The context is fetched first. A null module then raises a NullPointerException, and a
        // null context fails the Kotlin parameter check, which names "context".
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        // Glide.get returns the process-wide Glide singleton and initializes it on first use, so
        // every call here yields the same object.
        Glide glide = Glide.get(context);
        Intrinsics.checkExpressionValueIsNotNull(glide, "Glide.get(context)");
        Preconditions.checkNotNull(glide, "Cannot return null from a non-@Nullable @Provides method");
        return glide;
    }
}
