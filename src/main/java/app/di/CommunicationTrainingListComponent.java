package app.di;

import com.velrivex.samaya.ui.cysaDex.communicationOrTraining.CommunicationTrainingListActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to
 * CommunicationTrainingListActivity.
 */
public abstract class CommunicationTrainingListComponent extends m.a.a.a_2<CommunicationTrainingListActivity> { }
