// Stand-in for Firebase ML Vision's FirebaseVisionImage (firebase-ml-vision): a YUV frame; the detector reads its luminance.
package com.google.firebase.ml.vision.common;

public class FirebaseVisionImage {

    private final byte[] data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(byte[] data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    /** NV21 and YV12 both start with the full-size luminance plane, which is all the detector needs. */
    public static FirebaseVisionImage fromByteArray(byte[] data, FirebaseVisionImageMetadata metadata) {
        if (data == null || data.length < metadata.getWidth() * metadata.getHeight()) {
            throw new IllegalArgumentException("Image data is smaller than its metadata says");
        }
        return new FirebaseVisionImage(data, metadata);
    }

    /** The luminance (0..255) of the upright image at (x, y), after the metadata's rotation. */
    public int luminance(int x, int y) {
        int w = metadata.getWidth();
        int h = metadata.getHeight();
        int sx;
        int sy;
        switch (metadata.getRotation()) {
            case FirebaseVisionImageMetadata.ROTATION_90:
                sx = y;
                sy = h - 1 - x;
                break;
            case FirebaseVisionImageMetadata.ROTATION_180:
                sx = w - 1 - x;
                sy = h - 1 - y;
                break;
            case FirebaseVisionImageMetadata.ROTATION_270:
                sx = w - 1 - y;
                sy = x;
                break;
            default:
                sx = x;
                sy = y;
        }
        return data[sy * w + sx] & 0xFF;
    }

    public int getUprightWidth() {
        return metadata.getRotation() % 2 == 0 ? metadata.getWidth() : metadata.getHeight();
    }

    public int getUprightHeight() {
        return metadata.getRotation() % 2 == 0 ? metadata.getHeight() : metadata.getWidth();
    }
}
