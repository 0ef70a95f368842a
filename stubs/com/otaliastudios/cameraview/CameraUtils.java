// Stand-in for CameraView 1.x's CameraUtils (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class CameraUtils {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /** Decodes the picture and hands it (null if undecodable) to the callback on the main thread. */
    public static void decodeBitmap(byte[] source, BitmapCallback callback) {
        // Decodes on the calling thread and ignores EXIF orientation, which the real one applies.
        Bitmap bitmap = BitmapFactory.decodeByteArray(source, 0, source.length);
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}
