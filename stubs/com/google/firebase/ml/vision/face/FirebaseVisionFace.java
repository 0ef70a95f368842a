// Stand-in for Firebase ML Vision's FirebaseVisionFace (firebase-ml-vision).
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

/**
 * Unlike the real class, this one has no smiling probability, head angles, landmarks or contours.
 */
public class FirebaseVisionFace {

    public static final float UNCOMPUTED_PROBABILITY = -1.0f;
    public static final int INVALID_ID = -1;

    private final Rect boundingBox;
    private final int trackingId;
    private final float leftEyeOpen;
    private final float rightEyeOpen;

    FirebaseVisionFace(Rect boundingBox, int trackingId, float leftEyeOpen, float rightEyeOpen) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public int getTrackingId() {
        return trackingId;
    }

    /** The subject's left eye, on the right of the upright image. */
    public float getLeftEyeOpenProbability() {
        return leftEyeOpen;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpen;
    }
}
