package app.di;

import com.velrivex.samaya.ui.cysaDex.view.ViewCommunicationActivity;

/**
 * Abstract injector base for ViewCommunicationActivity; declares no members of its own.
 */
public abstract class ViewCommunicationActivityInjector extends m.a.a.a_2<ViewCommunicationActivity> {
}
