/*
 * Receives a bitmap from the camera and passes it to the video attack check, together with the
 * punch view model and the face-registration flag taken from the owning adapter's activity. A null
 * bitmap ends the call without any check.
 */
package app.punch.face;

import android.graphics.Bitmap;

import app.punch.viewmodel.PunchViewModel;
import app.punch.viewmodel.VideoAttackCheckCoroutine;

import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity;
import com.velrivex.samaya.ui.punch.photoPunchModule.FaceTrackerPreviewActivity.CameraListenerAdapter;

import com.otaliastudios.cameraview.CameraUtils;

public final class FaceTrackerCallback implements CameraUtils.BitmapCallback {

    /**
     * Starts the video attack check on the captured frame in the view model's scope.
     */
    @Override
    public final void onBitmapReady(Bitmap bitmap) {

        if (bitmap != null) {
            // The view model and flag are read when the frame arrives, not at construction, so
            // they match the activity's state at that moment.
            PunchViewModel viewModel = FaceTrackerPreviewActivity.getPunchViewModel(this.owner.activity);
            boolean isFaceRegistration = this.owner.activity.isFaceRegistration;
            VideoAttackCheckCoroutine.checkForVideoAttack(viewModel, bitmap, isFaceRegistration);
        }

    }

    public FaceTrackerCallback(CameraListenerAdapter owner) {
        this.owner = owner;

    }

    public final CameraListenerAdapter owner;
}
