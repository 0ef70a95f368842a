package app.di.component;

import com.velrivex.samaya.BaseApp;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to BaseApp.
 */
public abstract class BaseActivityComponent extends m.a.a.a_2<BaseApp> { }
