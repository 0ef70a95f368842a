// Stand-in for CameraView 1.x's FrameProcessor (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview;

public interface FrameProcessor {

    void process(Frame frame);
}
