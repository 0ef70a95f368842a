// Stand-in for CameraView 1.x's CameraView (com.otaliastudios:cameraview): a "camera" that plays frames from image files.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * While open, the camera shows each image of its scene for FRAMES_PER_IMAGE frames, one frame every FRAME_MILLIS on
 * the main thread, and stays on the last image. The scene is the files given to setFrameFiles or, failing that, the
 * files named by the system property "cameraview.frames" (separated by the path separator). Frames reach the frame
 * processors in NV21, turned as the chosen camera's sensor would give them (see Facing). Images are read with the
 * JVM's ImageIO, so frames have real pixels whatever graphics mode Robolectric runs in.
 */
public class CameraView extends FrameLayout {

    public static final String FRAMES_PROPERTY = "cameraview.frames";
    public static final int FRAMES_PER_IMAGE = 2;
    public static final long FRAME_MILLIS = 50L;

    private final List<FrameProcessor> processors = new ArrayList<>();
    private final List<CameraListener> listeners = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable nextFrame = this::nextFrame;
    private Facing facing = Facing.BACK;
    private boolean open;
    private int frameIndex;
    private BufferedImage current;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real view has no such setter; it exists only here, to choose the scene.
     */
    public void setFrameFiles(File... images) {
        files.clear();
        for (File image : images) {
            files.add(image);
        }
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public void open() {
        if (open) {
            return;
        }
        if (files.isEmpty()) {
            String named = System.getProperty(FRAMES_PROPERTY, "");
            for (String path : named.split(File.pathSeparator)) {
                if (!path.isEmpty()) {
                    files.add(new File(path));
                }
            }
        }
        open = true;
        frameIndex = 0;
        main.post(nextFrame);
    }

    public void close() {
        open = false;
        main.removeCallbacks(nextFrame);
    }

    public void destroy() {
        close();
        clearFrameProcessors();
        clearCameraListeners();
        current = null;
    }

    public void addFrameProcessor(FrameProcessor processor) {
        if (processor != null && !processors.contains(processor)) {
            processors.add(processor);
        }
    }

    public void removeFrameProcessor(FrameProcessor processor) {
        processors.remove(processor);
    }

    public void clearFrameProcessors() {
        processors.clear();
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        listeners.remove(listener);
    }

    public void clearCameraListeners() {
        listeners.clear();
    }

    /** Takes the image on show as a JPEG and gives it to the camera listeners; nothing happens while closed. */
    public void capturePicture() {
        if (!open || current == null) {
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        BufferedImage rgb = new BufferedImage(current.getWidth(), current.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(current, 0, 0, null);
        try {
            ImageIO.write(rgb, "jpeg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot encode the picture", e);
        }
        byte[] bytes = jpeg.toByteArray();
        main.post(() -> {
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(bytes);
            }
        });
    }

    private void nextFrame() {
        int image = frameIndex / FRAMES_PER_IMAGE;
        if (!open || image >= files.size()) {
            return;
        }
        if (frameIndex % FRAMES_PER_IMAGE == 0) {
            try {
                current = ImageIO.read(files.get(image));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + files.get(image), e);
            }
            if (current == null) {
                throw new IllegalStateException("Not an image: " + files.get(image));
            }
        }
        frameIndex++;
        Frame frame = toSensorFrame(current);
        // Processors run here on the main thread, whereas the real view calls them on a background
        // worker thread.
        for (FrameProcessor processor : new ArrayList<>(processors)) {
            processor.process(frame);
        }
        main.postDelayed(nextFrame, FRAME_MILLIS);
    }

    /** The upright image turned back by the sensor's orientation, in NV21 (full luminance, then V/U per 2x2 block). */
    private Frame toSensorFrame(BufferedImage upright) {
        int w = upright.getWidth();
        int h = upright.getHeight();
        int[] pixels = upright.getRGB(0, 0, w, h, null, 0, w);
        for (int turns = (360 - facing.sensorDegrees) / 90; turns > 0; turns--) {
            int[] turned = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    turned[x * h + (h - 1 - y)] = pixels[y * w + x];
                }
            }
            pixels = turned;
            int t = w;
            w = h;
            h = t;
        }
        int cw = (w + 1) / 2;
        int ch = (h + 1) / 2;
        byte[] nv21 = new byte[w * h + 2 * cw * ch];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                nv21[y * w + x] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                if (x % 2 == 0 && y % 2 == 0) {
                    int at = w * h + (y / 2) * cw * 2 + (x / 2) * 2;
                    nv21[at] = (byte) Math.max(0, Math.min(255, ((128 * r - 107 * g - 21 * b) >> 8) + 128));
                    nv21[at + 1] = (byte) Math.max(0, Math.min(255, ((-43 * r - 85 * g + 128 * b) >> 8) + 128));
                }
            }
        }
        return new Frame(nv21, new Size(w, h), SystemClock.elapsedRealtime());
    }
}
