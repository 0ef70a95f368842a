package app.di;

import com.velrivex.samaya.ui.home.HomeActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to HomeActivity.
 */
public abstract class HomeComponent extends m.a.a.a_2<HomeActivity> {}
