/*
 * Application class that builds the dependency graph, hands Dagger's Android support its injectors
 * for services, support fragments and broadcast receivers, and sets up WorkManager with an
 * injected worker factory. DaggerApplication calls applicationInjector() to build the component
 * from AppComponent's builder, and the injection it performs in onCreate is what must assign the
 * public fields below. onCreate runs super.onCreate() before initWorkManager(), and each injector
 * getter, like initWorkManager, throws while the field it reads is still null.
 */
package com.velrivex.samaya;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.component.AppComponent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.jvm.internal.Intrinsics;

public final class BaseApp extends DaggerApplication implements HasServiceInjector, HasSupportFragmentInjector, HasBroadcastReceiverInjector {
    /**
     * These fields are public and non-final so the injector can assign them after construction;
     * none of them is set anywhere in this class.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;
    public DispatchingAndroidInjector<BroadcastReceiver> supportBroadcastReceiverInjector;
    public DispatchingAndroidInjector<Service> dispatchingAndroidInjector;
    /**
     * Read only by initWorkManager(), so it must be assigned before onCreate() reaches that call.
     */
    public WorkerFactory workerFactory;

    static {
        // Runs once when the class is loaded, before any activity inflates resources, so the
        // setting is in place for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Never returns normally while dispatchingAndroidInjector is unset; throw null raises
     * NullPointerException if Intrinsics.throwUninitializedPropertyAccessException has not already thrown.
     */
    @Override
    public DispatchingAndroidInjector<Service> serviceInjector() {
        DispatchingAndroidInjector<Service> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
        throw null;
    }



    /**
     * Same rule as serviceInjector(): supportBroadcastReceiverInjector must be assigned before the first call,
     * or this throws.
     */
    @Override
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        DispatchingAndroidInjector<BroadcastReceiver> injector = this.supportBroadcastReceiverInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportBroadcastReceiverInjector");
        throw null;
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component is created with this application as its seed; DaggerApplication uses the
        // returned injector to inject this instance.
        AndroidInjector<BaseApp> build = AppComponent.builder().create(this);
        // Throws at once if the builder returned null, rather than handing null back to
        // DaggerApplication.
        Intrinsics.checkExpressionValueIsNotNull(build, "DaggerAppComponent.builder().create(this)");
        return build;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The super call comes first so the base context is attached before this instance is
        // handed to MultiDex.install.
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Same rule as the other injector getters: the field must be assigned before the first
        // call, or this throws.
        AndroidInjector<Fragment> injector = this.fragmentInjector;
        if (injector != null) {
            return injector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("supportFragmentInjector");
        throw null;
    }

    public final void initWorkManager() {
        // Default WorkManager settings except the worker factory, so workers are created through
        // the injected factory.
        Configuration.Builder build = new Configuration.Builder();
        WorkerFactory factory = this.workerFactory;

        if (factory != null) {
            build.setWorkerFactory(factory);
            Configuration configuration = build.build();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "Configuration.Builder()\n\u2026\n                .build()");
            // WorkManager accepts one initialization per process; onCreate makes this call once.
            WorkManager.initialize(this, configuration);
            return;
        }
        // Reached only when workerFactory was never assigned, so WorkManager is left uninitialized
        // and the call throws.
        Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
        throw null;
    }

    @Override
    public void onCreate() {
        // DaggerApplication injects this instance during super.onCreate(), so it must come first
        // for workerFactory to be set when initWorkManager reads it.
        super.onCreate();
        initWorkManager();
    }
}
