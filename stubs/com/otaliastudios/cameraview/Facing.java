// Stand-in for CameraView 1.x's Facing (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

/**
 * The real enum carries no sensor angle; sensorDegrees exists only here.
 */
public enum Facing {
    BACK(90),
    FRONT(270);

    /** Clockwise quarter turns, in degrees, that turn this camera's frames upright. */
    final int sensorDegrees;

    Facing(int sensorDegrees) {
        this.sensorDegrees = sensorDegrees;
    }
}
