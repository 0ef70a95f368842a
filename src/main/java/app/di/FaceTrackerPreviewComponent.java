package app.di;

import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;

/**
 * Abstract and empty; all behaviour comes from its superclass, typed to
 * FaceTrackerPreviewActivity.
 */
public abstract class FaceTrackerPreviewComponent extends m.a.a.a_2<FaceTrackerPreviewActivity> {}
