package app.di;

import dagger.internal.Preconditions;
import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;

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
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, dbName);
        // Four migrations come from the module's fields. PhotoPunchMigration is built here because it
        // needs the context, and a fresh one is created on every get().
        builder.addMigrations(module.migration2To3, module.migration3To4, module.migration4To5,
            new DatabaseModule.PhotoPunchMigration(context), module.migration6To7);
        RoomDatabase roomDatabase = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(roomDatabase, "Room.databaseBuilder(con\u2026\n                .build()");
        AppDatabase database = (AppDatabase) roomDatabase;
        Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }
}
