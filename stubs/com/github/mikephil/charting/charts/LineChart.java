// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a small working line chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its data sets (straight or cubic lines, fill, circles) in a plot area framed by the left axis labels and the
 * x labels (bottom or top), both written through the axes' formatters at every whole step of the x range and at six
 * steps of the y range. A touch, or highlightValue, highlights the entry nearest in x, and the marker is drawn there.
 */
public class LineChart extends View {

    private static final int LABEL_STEPS_Y = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis keeps its settings but is never drawn, unlike MPAndroidChart, which draws a
     * right axis unless it is disabled.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * The description is never drawn here, unlike MPAndroidChart, which writes the description
     * text in a corner of the chart when it is enabled.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private boolean touchEnabled = true;
    /**
     * The drag, scale and pinch flags are only stored and read back: this stub's touch handling
     * never pans or zooms, unlike MPAndroidChart, whose LineChart drags and scales on gestures
     * while these are on.
     */
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private float extraRightOffset;
    private float phaseX = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10f * density);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Description getDescription() { return description; }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public boolean isScaleXEnabled() { return scaleXEnabled; }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    /** In dp. */
    public void setExtraRightOffset(float offset) { extraRightOffset = offset * density; }

    /** Draws the lines growing from left to right over the duration. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public Highlight[] getHighlighted() {
        return highlight == null ? null : new Highlight[] {highlight};
    }

    /** Highlights the entry of the data set nearest to x; null when there is none. */
    public void highlightValue(float x, int dataSetIndex) {
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry nearest = null;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        highlight = nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || event.getAction() != MotionEvent.ACTION_UP) {
            return touchEnabled;
        }
        float[] range = range();
        float left = left(), right = getWidth() - getPaddingRight() - extraRightOffset;
        highlightValue(range[0] + (event.getX() - left) / Math.max(1f, right - left) * (range[1] - range[0]), 0);
        return true;
    }

    /** xMin, xMax, yMin, yMax: the axes' bounds where set, else those of the data. */
    private float[] range() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = yMin = 0f;
            xMax = yMax = 1f;
        }
        xMin = xAxis.getAxisMinimum(xMin);
        xMax = xAxis.getAxisMaximum(xMax);
        yMin = axisLeft.getAxisMinimum(yMin);
        yMax = axisLeft.getAxisMaximum(yMax);
        return new float[] {xMin, xMax == xMin ? xMin + 1 : xMax, yMin, yMax == yMin ? yMin + 1 : yMax};
    }

    private float left() {
        // The left offset is the width of four zeros whatever the labels are, unlike
        // MPAndroidChart, which sizes it to the widest y label.
        return getPaddingLeft() + (axisLeft.isEnabled() ? paint.measureText("0000") : 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float[] r = range();
        float text = paint.getTextSize();
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float xLabels = xAxis.isEnabled() ? text + xAxis.getYOffset() * density : 0f;
        float left = left();
        float right = getWidth() - getPaddingRight() - extraRightOffset;
        float top = getPaddingTop() + text / 2 + (xBottom ? 0f : xLabels);
        float bottom = getHeight() - getPaddingBottom() - (xBottom ? xLabels : text / 2);
        float sx = (right - left) / (r[1] - r[0]);
        float sy = (bottom - top) / (r[3] - r[2]);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(r[0]); xAxis.isEnabled() && x <= r[1]; x++) {
            float px = left + (x - r[0]) * sx;
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, xBottom ? bottom + xLabels : top - xLabels + text, paint);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, top, px, bottom, paint);
            }
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        // Y labels fall at exactly six equal steps of the range (0 to 30 gives 0, 5, 10 … 30),
        // unlike MPAndroidChart, which moves its label positions to rounded intervals.
        for (int i = 0; axisLeft.isEnabled() && i <= LABEL_STEPS_Y; i++) {
            float y = r[2] + (r[3] - r[2]) * i / LABEL_STEPS_Y;
            float py = bottom - (y - r[2]) * sy;
            canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(y, axisLeft), left - 4f * density, py + text / 3, paint);
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, py, right, py, paint);
            }
        }

        for (ILineDataSet set : data.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            Path line = new Path();
            float firstX = 0f, lastX = 0f, prevX = 0f, prevY = 0f;
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - r[0]) * sx, py = bottom - (e.getY() - r[2]) * sy;
                if (i == 0) {
                    line.moveTo(px, py);
                    firstX = px;
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + px) / 2;
                    line.cubicTo(mid, prevY, mid, py, px, py);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(px, prevY);
                    line.lineTo(px, py);
                } else {
                    line.lineTo(px, py);
                }
                prevX = px;
                prevY = py;
                lastX = px;
            }
            if (set.isDrawFilledEnabled() && shown > 1) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(line, paint);
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = left + (e.getX() - r[0]) * sx, py = bottom - (e.getY() - r[2]) * sy;
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(px, py, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, set.getCircleRadius() * density / 2, paint);
                }
            }
        }

        if (marker != null && highlight != null) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, left + (e.getX() - r[0]) * sx, bottom - (e.getY() - r[2]) * sy);
                    break;
                }
            }
        }
    }
}
