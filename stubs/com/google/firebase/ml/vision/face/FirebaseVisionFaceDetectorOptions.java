// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetectorOptions (firebase-ml-vision).
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {

    public static final int NO_CONTOURS = 1;
    public static final int ALL_CONTOURS = 2;
    public static final int NO_LANDMARKS = 1;
    public static final int ALL_LANDMARKS = 2;
    public static final int NO_CLASSIFICATIONS = 1;
    public static final int ALL_CLASSIFICATIONS = 2;
    public static final int FAST = 1;
    public static final int ACCURATE = 2;

    final int classificationMode;
    final float minFaceSize;
    final boolean trackingEnabled;

    private FirebaseVisionFaceDetectorOptions(int classificationMode, float minFaceSize, boolean trackingEnabled) {
        this.classificationMode = classificationMode;
        this.minFaceSize = minFaceSize;
        this.trackingEnabled = trackingEnabled;
    }

    /** Contours, landmarks and speed are accepted and kept out of the answer: this detector finds no landmarks. */
    public static class Builder {
        private int classificationMode = NO_CLASSIFICATIONS;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setContourMode(int mode) {
            return this;
        }

        public Builder setLandmarkMode(int mode) {
            return this;
        }

        public Builder setClassificationMode(int mode) {
            classificationMode = mode;
            return this;
        }

        public Builder setPerformanceMode(int mode) {
            return this;
        }

        public Builder setMinFaceSize(float proportion) {
            if (proportion < 0f || proportion > 1f) {
                throw new IllegalArgumentException("Invalid proportion: " + proportion);
            }
            minFaceSize = proportion;
            return this;
        }

        /**
         * The real Builder turns tracking on with enableTracking() and has no setter that takes a
         * flag.
         */
        public Builder setTrackingEnabled(boolean enabled) {
            trackingEnabled = enabled;
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(classificationMode, minFaceSize, trackingEnabled);
        }
    }
}
