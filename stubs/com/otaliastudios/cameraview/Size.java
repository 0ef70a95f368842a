// Stand-in for CameraView 1.x's Size (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

/**
 * Sizes compare by identity here: there is no equals, hashCode or flip() as the real Size has.
 */
public class Size {

    private final int width;
    private final int height;

    Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
