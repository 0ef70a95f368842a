package app.di;

import com.velrivex.samaya.ui.domainName.DomainNameActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to DomainNameActivity.
 */
public abstract class DomainNameComponent extends m.a.a.a_2<DomainNameActivity> { }
