// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean gridDashed;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or one that writes the value with at most one decimal. */
    public ValueFormatter getValueFormatter() {
        // With no formatter set, this stub writes whole values with no decimals and others with
        // one (3.0 gives 3, 2.5 gives 2.5), unlike MPAndroidChart, whose default axis formatter
        // takes its decimals from the axis range.
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
                }
            };
        }
        return valueFormatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isGridDashedLineEnabled() {
        return gridDashed;
    }

    public void disableGridDashedLine() {
        gridDashed = false;
    }

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    /** The minimum set, else dataMin. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The maximum set, else dataMax. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }
}
