// Stand-in for Firebase ML Vision's FirebaseVisionFaceDetector (firebase-ml-vision): finds a face and its eyes in the luminance.
package com.google.firebase.ml.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The face is the box of pixels that stand out from the image's border (the background) by more than 40 levels.
 * Each eye's region lies 30-50% down the face and 15-45% in from its side; the eye counts as open in proportion to
 * the share of its region darker than half the face's mean luminance (a fifth or more: fully open), as an open eye
 * shows its dark iris and a closed one only lid.
 */
public class FirebaseVisionFaceDetector implements Closeable {

    private static final int BACKGROUND_DISTANCE = 40;
    private static final float OPEN_DARK_SHARE = 0.2f;

    private final FirebaseVisionFaceDetectorOptions options;
    private Rect lastFace;
    private int lastId = FirebaseVisionFace.INVALID_ID;
    private int nextId;
    private boolean closed;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * The real detector works in the background and reports every face it finds. Here the task
     * comes back already complete and holds at most one face, however many the image shows.
     */
    public synchronized Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("The face detector is closed"));
        }
        int w = image.getUprightWidth();
        int h = image.getUprightHeight();
        int ring = Math.max(1, Math.min(w, h) / 20);
        long sum = 0;
        int count = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < ring || y < ring || x >= w - ring || y >= h - ring) {
                    sum += image.luminance(x, y);
                    count++;
                }
            }
        }
        int background = (int) (sum / count);
        int left = w, top = h, right = -1, bottom = -1;
        long faceSum = 0;
        int facePixels = 0;
        for (int y = ring; y < h - ring; y++) {
            for (int x = ring; x < w - ring; x++) {
                int lum = image.luminance(x, y);
                if (Math.abs(lum - background) > BACKGROUND_DISTANCE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                    faceSum += lum;
                    facePixels++;
                }
            }
        }
        if (facePixels < w * h / 100 || right - left + 1 < options.minFaceSize * w) {
            lastFace = null;
            return Tasks.forResult(Collections.<FirebaseVisionFace>emptyList());
        }
        Rect box = new Rect(left, top, right + 1, bottom + 1);
        float leftEye = FirebaseVisionFace.UNCOMPUTED_PROBABILITY;
        float rightEye = FirebaseVisionFace.UNCOMPUTED_PROBABILITY;
        if (options.classificationMode == FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS) {
            int dark = (int) (faceSum / facePixels) / 2;
            rightEye = openness(image, box, 0.15f, dark);
            leftEye = openness(image, box, 0.55f, dark);
        }
        List<FirebaseVisionFace> faces = new ArrayList<>();
        faces.add(new FirebaseVisionFace(box, track(box), leftEye, rightEye));
        return Tasks.forResult(faces);
    }

    private static float openness(FirebaseVisionImage image, Rect face, float from, int dark) {
        int x0 = face.left + (int) (face.width() * from);
        int x1 = face.left + (int) (face.width() * (from + 0.3f));
        int y0 = face.top + (int) (face.height() * 0.3f);
        int y1 = face.top + (int) (face.height() * 0.5f);
        int darkPixels = 0;
        int all = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (image.luminance(x, y) < dark) {
                    darkPixels++;
                }
                all++;
            }
        }
        return all == 0 ? 0f : Math.min(1f, darkPixels / (float) all / OPEN_DARK_SHARE);
    }

    /** With tracking on, a face overlapping the last one keeps its id; any other face gets a new one. */
    private int track(Rect box) {
        if (!options.trackingEnabled) {
            return FirebaseVisionFace.INVALID_ID;
        }
        if (lastFace == null || !Rect.intersects(lastFace, box)) {
            lastId = nextId++;
        }
        lastFace = box;
        return lastId;
    }

    /** Releases the detector: detections after this fail. */
    @Override
    public synchronized void close() {
        lastFace = null;
        closed = true;
    }
}
