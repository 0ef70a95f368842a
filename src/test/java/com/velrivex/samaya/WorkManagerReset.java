package com.velrivex.samaya;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps static state between the tests that share a sandbox, but BaseApp, created anew for each test,
 * initialises WorkManager in onCreate, which WorkManager allows once a process. Before each test's application is
 * created this forgets the WorkManager of the test before, as a new process would have none.
 */
public final class WorkManagerReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> impl = Class.forName("androidx.work.impl.WorkManagerImpl", true, Thread.currentThread().getContextClassLoader());
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = impl.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot reset WorkManager", e);
        }
    }
}
