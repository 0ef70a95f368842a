package app.di;

import android.content.Context;

/**
 * Provider that builds a new image loader on every get; nothing here keeps the result, so any
 * reuse must come from the caller's scope.
 */
public final class PicassoFactory implements o.a.a {
    public final MiscModule module;
    public final o.a.a<Context> contextProvider;
    public final o.a.a<f.h.a.t_2> downloaderProvider;

    public PicassoFactory(MiscModule module, o.a.a<Context> contextProvider, o.a.a<f.h.a.t_2> downloaderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.downloaderProvider = downloaderProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        f.h.a.t_2 okHttp3Downloader = downloaderProvider.get();
        // Builds the image loader around the given downloader
        Context applicationContext = context.getApplicationContext();
        // The cache, dispatcher and loader all get the application context rather than the
        // injected context.
        f.h.a.n_2 cache = new f.h.a.n_2(applicationContext);
        f.h.a.w executorService = new f.h.a.w();
        f.h.a.u_2.f_2 requestTransformer = f.h.a.u_2.f_2.a;
        // The stats, dispatcher and loader share this one cache instance.
        f.h.a.b0 stats = new f.h.a.b0(cache);
        f.h.a.i dispatcher = new f.h.a.i(applicationContext, executorService, f.h.a.u_2.o, okHttp3Downloader, cache, stats);
        f.h.a.u_2 picasso = new f.h.a.u_2(applicationContext, dispatcher, cache, null, requestTransformer, null, stats, null, false, false);
        f.f.c.u.h.k(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }
}
