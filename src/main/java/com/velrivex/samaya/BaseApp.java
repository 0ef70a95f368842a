package com.velrivex.samaya;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.di.component.AppComponent;

import l.b.k.j;
import l.f0.t_2;
import l.f0.v_2;

import m.a.b;
import m.a.c;
import m.a.e;
import m.a.f_2;
import m.a.g.a;

import p.o.c.i;

public final class BaseApp extends b implements f_2, a, e {
    public c<Fragment> fragmentInjector;
    public c<BroadcastReceiver> supportBroadcastReceiverInjector;
    public c<Service> dispatchingAndroidInjector;
    public v_2 workerFactory;

    static {
        j.l(true);
    }

    /**
     * Never returns normally while dispatchingAndroidInjector is unset; throw null raises
     * NullPointerException if i.g has not already thrown.
     */
    @Override
    public c<Service> b() {
        c<Service> injector = this.dispatchingAndroidInjector;
        if (injector != null) {
            return injector;
        }
        i.g("dispatchingAndroidInjector");
        throw null;
    }



    /**
     * Same rule as b(): supportBroadcastReceiverInjector must be assigned before the first call,
     * or this throws.
     */
    @Override
    public c<BroadcastReceiver> c() {
        c<BroadcastReceiver> injector = this.supportBroadcastReceiverInjector;
        if (injector != null) {
            return injector;
        }
        i.g("supportBroadcastReceiverInjector");
        throw null;
    }

    @Override
    public m.a.a<? extends b> f() {
        m.a.a<BaseApp> build = AppComponent.builder().a(this);
        i.b(build, "DaggerAppComponent.builder().create(this)");
        return build;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The super call comes first so the base context is attached before this instance is
        // handed to l.t.a.f.
        super.attachBaseContext(base);

        l.t.a.f(this);
    }

    @Override
    public m.a.a<Fragment> a() {
        m.a.a<Fragment> injector = this.fragmentInjector;
        if (injector != null) {
            return injector;
        }
        i.g("supportFragmentInjector");
        throw null;
    }

    /**
     * Reads workerFactory, so it may run only after that field is assigned; otherwise it throws
     * instead of building the configuration.
     */
    public final void initWorkManager() {
        l.f0.b.a build = new l.f0.b.a();
        v_2 factory = this.workerFactory;

        if (factory != null) {
            build.b(factory);
            l.f0.b configuration = build.a();
            i.b(configuration, "Configuration.Builder()\n\u2026\n                .build()");
            t_2.c(this, configuration);
            return;
        }
        i.g("workerFactory");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay after super.onCreate(), because initWorkManager needs workerFactory already
        // set.
        initWorkManager();
    }
}
