// Stand-in for CameraView 1.x's Frame (com.otaliastudios:cameraview): one NV21 preview frame in sensor orientation.
package com.otaliastudios.cameraview;

import android.graphics.ImageFormat;

/**
 * Has no getRotation() or release(), unlike the real frame.
 */
public class Frame {

    private final byte[] data;
    private final Size size;
    private final long time;

    Frame(byte[] data, Size size, long time) {
        this.data = data;
        this.size = size;
        this.time = time;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public int getFormat() {
        return ImageFormat.NV21;
    }
}
