/*
 * Labels a chart axis by using each axis value, truncated to int, as an index into a day-label
 * list. For example, 2.7 gives dayLabels[2], and an index beyond the list throws
 * IndexOutOfBoundsException.
 */
package app.dashboard;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public final class LabelAxisFormatter extends ValueFormatter {
    public final ArrayList dayLabels;

    public LabelAxisFormatter(ArrayList dayLabels) {
        this.dayLabels = dayLabels;
    }

    @Override
    public final String getAxisLabel(float value, AxisBase axis) {
        return String.valueOf(((Number) this.dayLabels.get((int) value)).intValue());
    }
}
