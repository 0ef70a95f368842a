package app.di;

import com.velrivex.samaya.ui.cysaDex.asktoHR.view.ViewAskToHrDetailsActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to
 * ViewAskToHrDetailsActivity.
 */
public abstract class AskToHrDetailsComponent extends m.a.a.a_2<ViewAskToHrDetailsActivity> { }
