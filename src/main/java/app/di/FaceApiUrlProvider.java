package app.di;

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
        // Has no trailing slash, so Retrofit would reject it as a base URL. It is a full endpoint.
        f.f.c.u.h.k("https://face-api.example/recognizeImage",
                "Cannot return null from a non-@Nullable @Provides method");
        return "https://face-api.example/recognizeImage";
    }
}
