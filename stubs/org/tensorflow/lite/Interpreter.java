// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite): keeps the model, writes its set output scores.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * The native runtime is not here, so the model is kept but not run: every output score is the one set with
 * setOutputScores (all 0, i.e. nothing recognised, until then). Quantized (byte) outputs get round(score * 255).
 */
public final class Interpreter implements AutoCloseable {

    private static float[] outputScores = new float[0];

    private ByteBuffer model;
    private Long lastInferenceNanos;

    public Interpreter(ByteBuffer model) {
        this(model, new Options());
    }

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null || !model.isDirect() || model.capacity() == 0) {
            throw new IllegalArgumentException("Model ByteBuffer should be a non-empty direct ByteBuffer.");
        }
        this.model = model;
    }

    /** Sets the scores that every interpreter writes from now on: index i is output i. */
    public static synchronized void setOutputScores(float... scores) {
        outputScores = scores.clone();
    }

    public void run(Object input, Object output) {
        if (model == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (input == null) {
            throw new IllegalArgumentException("Input error: Inputs should not be null or empty.");
        }
        // Unlike the real Interpreter, no model runs; outputs come only from the setOutputScores
        // values.
        long start = System.nanoTime();
        float[] scores;
        synchronized (Interpreter.class) {
            scores = outputScores;
        }
        if (output instanceof ByteBuffer) {
            ByteBuffer out = (ByteBuffer) output;
            for (int i = 0; out.hasRemaining(); i++) {
                // Scores are clamped to 0–1 and scaled, so 0.5 gives 128, not a real quantized
                // model output.
                out.put((byte) Math.round(Math.max(0f, Math.min(1f, score(scores, i))) * 255f));
            }
        } else if (output instanceof FloatBuffer) {
            FloatBuffer out = (FloatBuffer) output;
            for (int i = 0; out.hasRemaining(); i++) {
                out.put(score(scores, i));
            }
        } else if (output instanceof float[][]) {
            float[] out = ((float[][]) output)[0];
            for (int i = 0; i < out.length; i++) {
                out[i] = score(scores, i);
            }
        } else {
            throw new IllegalArgumentException("Unexpected output buffer type: " + output);
        }
        lastInferenceNanos = System.nanoTime() - start;
    }

    private static float score(float[] scores, int index) {
        return index < scores.length ? scores[index] : 0f;
    }

    public Long getLastNativeInferenceDurationNanoseconds() {
        return lastInferenceNanos;
    }

    @Override
    public void close() {
        model = null;
    }

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            // Stored but never used, whereas the real Interpreter runs inference on this many
            // threads.
            this.numThreads = numThreads;
            return this;
        }
    }
}
