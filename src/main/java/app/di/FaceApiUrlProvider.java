/*
 * Dagger provider that returns the face API endpoint address wrapped by ServerUrl.of. A null
 * NetworkModule raises a NullPointerException before that happens.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceApiUrlProvider implements Provider {
    public final NetworkModule networkModule;

    public FaceApiUrlProvider(NetworkModule networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public Object get() {
        if (networkModule == null) {
            throw null;
        }
        Preconditions.checkNotNull("https://face-api.example/recognizeImage",
                "Cannot return null from a non-@Nullable @Provides method");
        return ServerUrl.of("https://face-api.example/recognizeImage");
    }
}
