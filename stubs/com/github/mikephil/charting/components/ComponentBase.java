// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;
    private float yOffset = 5f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** In dp. */
    public void setYOffset(float offset) {
        // Kept in dp here; MPAndroidChart converts the offset to pixels.
        yOffset = offset;
    }
}
