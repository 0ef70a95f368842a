/*
 * Dagger Android injector builder type for DomainNameActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.domainName.DomainNameActivity;

public abstract class DomainNameComponent extends AndroidInjector.Builder<DomainNameActivity> { }
