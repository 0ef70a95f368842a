/*
 * Supplies the database name as a fixed string literal, and every get returns that same literal.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DbNameFactory implements Provider {
    public final DatabaseModule module;

    public DbNameFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A string literal is never null, so this check always passes.
        Preconditions.checkNotNull("samaya_db", "Cannot return null from a non-@Nullable @Provides method");
        return "samaya_db";
    }
}
