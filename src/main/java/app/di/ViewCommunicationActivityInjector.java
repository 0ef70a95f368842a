/*
 * Declares the injector builder type for ViewCommunicationActivity; it adds no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;

public abstract class ViewCommunicationActivityInjector extends AndroidInjector.Builder<ViewCommunicationActivity> {
}
