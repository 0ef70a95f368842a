/*
 * Builds a new Retrofit instance on every get from three providers: the base URL, the OkHttp
 * client and the Gson used for JSON conversion. Callbacks are sent to the Android main thread
 * through a Handler.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Preconditions;

import com.google.gson.Gson;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Provider {
    public final NetworkModule module;
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Gson> gsonProvider;

    public RetrofitFactory(NetworkModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL path ends in a
        // slash; for example, a path of /api is rejected and /api/ is accepted.
        String baseUrl = baseUrlProvider.get();
        OkHttpClient client = clientProvider.get();
        Gson gson = gsonProvider.get();
        // Each get creates a new Handler on the main looper, and its post method serves as the
        // callback executor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks on the main thread, as Retrofit's Android platform gives them on a device
                // (under Robolectric Retrofit sees a plain JVM and would use OkHttp's threads)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Retrofit.Builder.build never returns null, so this check does not throw.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
