package app.dashboard;

import java.util.ArrayList;

public final class LabelAxisFormatter implements f.e.a.a.f.d {
    public final ArrayList dayLabels;

    public LabelAxisFormatter(ArrayList arrayList) {
        this.dayLabels = arrayList;
    }

    @Override
    public final String a(float value, f.e.a.a.d.a axis) {
        // Truncates value to an index, so 2.9 reads dayLabels.get(2). A value outside 0..size-1
        // throws IndexOutOfBoundsException.
        return String.valueOf(((Number) this.dayLabels.get((int) value)).intValue());
    }
}
