package app.di;

import com.velrivex.samaya.ui.cysaDex.asktoHR.list.AskToHrListActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to AskToHrListActivity.
 */
public abstract class AskToHrListComponent extends m.a.a.a_2<AskToHrListActivity> {}
