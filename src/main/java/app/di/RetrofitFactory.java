package app.di;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Assembles the retrofit instance from base URL, client and gson, and throws
 * IllegalArgumentException when the base URL can't be parsed or lacks a trailing slash.
 */
public final class RetrofitFactory implements o.a.a {
    public final NetworkModule module;
    public final o.a.a<String> baseUrlProvider;
    public final o.a.a<q.x> clientProvider;
    public final o.a.a<f.f.d.f_2> gsonProvider;

    public RetrofitFactory(NetworkModule module, o.a.a<String> baseUrlProvider, o.a.a<q.x> clientProvider, o.a.a<f.f.d.f_2> gsonProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        String baseUrl = baseUrlProvider.get();
        q.x client = clientProvider.get();
        f.f.d.f_2 gson = gsonProvider.get();
        q.t_2 httpUrl = null;
        u.l_2 platform = u.l_2.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Added before the gson converter, so it stays first in the converter list.
        converterFactories.add(new u.a());
        u.q_2.b(baseUrl, "baseUrl == null");
        try {
            q.t_2.a urlBuilder = new q.t_2.a();
            urlBuilder.e(null, baseUrl);
            httpUrl = urlBuilder.b();
        } catch (IllegalArgumentException e) {
            // an unparsable URL leaves httpUrl null and is reported below
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + baseUrl);
        }
        u.q_2.b(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.f_4;
        // A URL ending in "/" leaves an empty last path segment, so "/api/" passes and "/api" is
        // rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        u.q_2.b(client, "client == null");
        u.q_2.b(client, "factory == null");
        u.r.a.a converterFactory = new u.r.a.a(gson);
        u.q_2.b(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Executor executor = platform.b();
        // callAdapterFactories stays empty, so the only adapter factory is the platform one built
        // around its executor.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(executor));
        ArrayList allConverterFactories = new ArrayList<>(converterFactories);
        u.o_2 retrofit = new u.o_2(client, httpUrl, allConverterFactories, adapterFactories, executor, false);
        f.f.c.u.h.k(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
