package app.di;

/**
 * Always returns the same constant login resources URL string.
 */
public final class LoginResourcesUrlFactory implements o.a.a {
    public final NetworkModule module;

    public LoginResourcesUrlFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        f.f.c.u.h.k("https://timekeeping.example/api/login/resources",
                "Cannot return null from a non-@Nullable @Provides method");
        return "https://timekeeping.example/api/login/resources";
    }
}
