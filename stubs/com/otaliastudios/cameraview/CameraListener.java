// Stand-in for CameraView 1.x's CameraListener (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

/**
 * Has only onPictureTaken, none of the real listener's open, close, error or video callbacks.
 */
public abstract class CameraListener {

    /** The picture taken by CameraView.capturePicture(), as JPEG bytes, on the main thread. */
    public void onPictureTaken(byte[] jpeg) {
    }
}
