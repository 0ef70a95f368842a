package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.velrivex.samaya.data.db.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each get() builds a new AppDatabase. Nothing here caches the result, so repeated calls open
 * separate instances under the same name.
 */
public final class AppDatabaseFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<String> dbNameProvider;

    public final Provider<Context> contextProvider;

    public AppDatabaseFactory(DatabaseModule module,
        Provider<String> dbNameProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.dbNameProvider = dbNameProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        String dbName = dbNameProvider.get();
        Context context = contextProvider.get();
        // A missing module fails the same way as calling its provider method would.
        if (module == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(dbName, "dbName");
        Intrinsics.checkParameterIsNotNull(context, "context");
        l.w.l_2.a builder = l.b.k.s_2.w(context, AppDatabase.class, dbName);
        // Four migrations come from the module's fields. ContextMigration is built here because it
        // needs the context, and a fresh one is created on every get().
        builder.a(module.firstMigration, module.secondMigration, module.thirdMigration,
            new DatabaseModule.ContextMigration(context), module.lastMigration);
        l.w.l_2 roomDatabase = builder.b();
        Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(con\u2026\n                .build()");
        AppDatabase database = (AppDatabase) roomDatabase;
        f.f.c.u.h.k(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
