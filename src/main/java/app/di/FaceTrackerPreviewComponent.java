/*
 * Dagger Android injector builder type for FaceTrackerPreviewActivity, adding no members.
 */
package app.di;

import dagger.android.AndroidInjector;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;

public abstract class FaceTrackerPreviewComponent extends AndroidInjector.Builder<FaceTrackerPreviewActivity> {}
