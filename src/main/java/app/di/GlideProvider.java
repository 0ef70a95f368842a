package app.di;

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
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        if (context == null) {
            Intrinsics.f("context");
            throw null;
        }
        // Glide.get returns the process-wide Glide singleton, creating it on first use. Every
        // injection therefore shares one instance, whatever Context is passed.
        Glide glide = Glide.get(context);
        Intrinsics.b(glide, "Glide.get(context)");
        f.f.c.u.h.k(glide, "Cannot return null from a non-@Nullable @Provides method");
        return glide;
    }
}
