package app.ui.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.databinding.ViewIds;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chart marker that shows the x-axis label of the selected entry and its value in hours.
 */
public final class ChartMarkerView extends MarkerView {

    /**
     * Kept as the caller's list, not copied. Every entry's x value, cut to an int, must be a valid
     * index into it.
     */
    public final ArrayList<Integer> xValues;

    /**
     * Constructor. Sets up the marker with the given layout resource.
     *
     * @param context        the context the marker is shown in
     * @param layoutResource the layout resource to use for the marker
     * @param xvalues        the x-axis labels, looked up by the entry's x value
     */
    public ChartMarkerView(Context context, int layoutResource, ArrayList<Integer> xvalues) {
        super(context, layoutResource);
        xValues = xvalues;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Entries of this type always show the first label and "0.0 Hrs", whatever their own
        // value.
        if (e instanceof CandleEntry) {
            ((TextView) findCachedView(ViewIds.tv_x_axis_vlue)).setText(String.valueOf(xValues.get(0).intValue()));
            ((TextView) findCachedView(ViewIds.tv_content)).setText("0.0 Hrs");
        } else {
            ((TextView) findCachedView(ViewIds.tv_x_axis_vlue)).setText(String.valueOf(xValues.get((int) e.getX()).intValue()));
            ((TextView) findCachedView(ViewIds.tv_content)).setText(e.getY() + " Hrs");
        }

        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Passes minus half the width and minus the full height. Integer division drops the odd
        // pixel, so a width of 121 gives -60.
        return new MPPointF((float) (-(getWidth() / 2)), (float) (-getHeight()));
    }


    public View findCachedView(int id) {
        // The map is created on first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A null result is stored, but it reads back as a miss, so a missing id is searched again
        // on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public HashMap viewCache;

}
