/*
 * Robolectric calls onSetupApplicationState before each test's application is created, and here it
 * clears WorkManager's two static instances and FileProvider's static root cache by reflection
 * through the sandbox's class loader.
 */
package com.velrivex.samaya;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps library statics between the tests that share a sandbox, where a device would start a new process.
 * Before each test's application is created this forgets what a new process would not have: the WorkManager that
 * the BaseApp of the test before initialised (BaseApp initialises its own, which WorkManager allows once a process),
 * and FileProvider's cached roots (each test has its own files directories).
 */
public final class ProcessStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            // The context class loader is the sandbox's, and its copies of the library classes
            // hold the statics the tests see.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class<?> impl = Class.forName("androidx.work.impl.WorkManagerImpl", true, loader);
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = impl.getDeclaredField(name);
                field.setAccessible(true);
                // The fields are static, so the target object passed is null.
                field.set(null, null);
            }
            Field roots = Class.forName("androidx.core.content.FileProvider", true, loader).getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails every test here rather than leaving a stale
            // instance in place.
            throw new IllegalStateException("cannot reset the process state", e);
        }
    }
}
