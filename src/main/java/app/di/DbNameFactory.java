package app.di;

/**
 * Always provides the database name "samaya_db".
 */
public final class DbNameFactory implements o.a.a {
    public final DatabaseModule module;

    public DbNameFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        f.f.c.u.h.k("samaya_db", "Cannot return null from a non-@Nullable @Provides method");
        return "samaya_db";
    }
}
