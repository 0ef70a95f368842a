// Stand-in for MPAndroidChart's CandleEntry (com.github.mikephil.charting.data): its y is the middle of high and low.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;
    private final float low;

    public CandleEntry(float x, float shadowHigh, float shadowLow, float open, float close) {
        // Open and close are dropped; MPAndroidChart's CandleEntry keeps them.
        super(x, (shadowHigh + shadowLow) / 2f);
        this.high = shadowHigh;
        this.low = shadowLow;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }
}
