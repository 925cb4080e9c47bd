// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws bars and lines over one x axis, each set scaled by its left or right y axis. Zoom and
 * moves set the drawn x range at once (no animation, no touch handling); the y range is not
 * zoomed.
 */
public class CombinedChart extends View {
    /**
     * Bar width here is fixed at 0.8 x units, whereas the library takes it from the bar data,
     * which defaults to 0.85 and can be set.
     */
    private static final float BAR_WIDTH = 0.8f;
    private static final int TEXT_COLOR = Color.DKGRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData data;
    private float zoomX = 1f;
    private float centerX = Float.NaN;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private boolean pinchZoom, scaleXEnabled, scaleYEnabled, dragEnabled, dragDecelerationEnabled;
    private boolean highlightPerTapEnabled, highlightPerDragEnabled;
    private float dragDecelerationFrictionCoef;

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }

    public CombinedData getData() { return data; }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() { invalidate(); }

    /** Multiplies the x zoom and centres the drawn range on x. */
    public void zoom(float scaleX, float scaleY, float x, float y, YAxis.AxisDependency axis) {
        // Here scaleY, y and axis are ignored and x becomes the middle of the drawn range, whereas
        // the library also scales the y axis and zooms around the given point without moving it to
        // the middle.
        zoomX *= scaleX;
        centerX = x;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) { visibleXRangeMinimum = range; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // Jumps at once and ignores yValue, axis and duration, whereas the library scrolls over
        // the given duration and also centres the y axis on yValue.
        centerX = xValue;
        invalidate();
    }

    /** Puts xValue at the left edge of the drawn range (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        centerX = xValue + visibleWidth(range(xAxis, null)) / 2;
        invalidate();
    }

    /** Draws the final state at once. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    public boolean isPinchZoom() { return pinchZoom; }
    /**
     * These flags and the ones below are only stored and read back by their getters; nothing here
     * acts on them, whereas in the library they switch the matching touch gestures.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isDragDecelerationEnabled() { return dragDecelerationEnabled; }
    public void setDragDecelerationEnabled(boolean enabled) { dragDecelerationEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    /** The axis' bounds; an unset bound comes from the x (dependency null) or y values of the data. */
    private float[] range(AxisBase axis, YAxis.AxisDependency dependency) {
        float[] r = {Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY};
        if (data != null && data.getBarData() != null) {
            for (IBarDataSet set : data.getBarData().getDataSets()) {
                if (dependency == null || set.getAxisDependency() == dependency) span(r, set.getEntries(), dependency == null);
            }
        }
        if (data != null && data.getLineData() != null) {
            for (ILineDataSet set : data.getLineData().getDataSets()) {
                if (dependency == null || set.getAxisDependency() == dependency) span(r, set.getEntries(), dependency == null);
            }
        }
        if (r[0] > r[1]) {
            r[0] = 0f;
            r[1] = 1f;
        }
        if (!Float.isNaN(axis.mAxisMinimum)) r[0] = axis.mAxisMinimum;
        if (!Float.isNaN(axis.mAxisMaximum)) r[1] = axis.mAxisMaximum;
        if (r[1] <= r[0]) r[1] = r[0] + 1f;
        return r;
    }

    private static void span(float[] r, List<? extends Entry> entries, boolean x) {
        for (Entry e : entries) {
            float v = x ? e.getX() : e.getY();
            r[0] = Math.min(r[0], v);
            r[1] = Math.max(r[1], v);
        }
    }

    private float visibleWidth(float[] xRange) {
        float full = xRange[1] - xRange[0];
        float width = zoomX > 0f ? full / zoomX : full;
        width = Math.max(visibleXRangeMinimum, Math.min(width, visibleXRangeMaximum));
        return Math.min(width, full);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float[] xr = range(xAxis, null);
        float width = visibleWidth(xr);
        float left = Float.isNaN(centerX) ? xr[0] : centerX - width / 2;
        left = Math.max(xr[0], Math.min(left, xr[1] - width));
        float[] yl = range(axisLeft, YAxis.AxisDependency.LEFT);
        float[] yr = range(axisRight, YAxis.AxisDependency.RIGHT);
        RectF c = new RectF(axisLeft.isEnabled() ? 36 * dp : 8 * dp, 8 * dp,
                getWidth() - (axisRight.isEnabled() ? 36 * dp : 8 * dp),
                getHeight() - (xAxis.getTextSize() + description.getTextSize() + 12) * dp);
        if (c.width() <= 0 || c.height() <= 0) return;
        float sx = c.width() / width;

        canvas.save();
        canvas.clipRect(c.left, 0, c.right, getHeight());
        if (data != null && data.getBarData() != null) {
            paint.setStyle(Paint.Style.FILL);
            for (IBarDataSet set : data.getBarData().getDataSets()) {
                float[] yRange = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? yl : yr;
                float base = y(c, yRange, Math.max(yRange[0], Math.min(0f, yRange[1])));
                paint.setColor(set.getColor());
                for (BarEntry e : set.getEntries()) {
                    float px = c.left + (e.getX() - left) * sx;
                    canvas.drawRect(px - BAR_WIDTH / 2 * sx, Math.min(y(c, yRange, e.getY()), base),
                            px + BAR_WIDTH / 2 * sx, Math.max(y(c, yRange, e.getY()), base), paint);
                }
            }
        }
        if (data != null && data.getLineData() != null) {
            int holeColor = getBackground() instanceof ColorDrawable
                    ? ((ColorDrawable) getBackground()).getColor() : Color.WHITE;
            for (ILineDataSet set : data.getLineData().getDataSets()) {
                float[] yRange = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? yl : yr;
                Path path = new Path();
                for (Entry e : set.getEntries()) {
                    float px = c.left + (e.getX() - left) * sx;
                    if (path.isEmpty()) path.moveTo(px, y(c, yRange, e.getY()));
                    else path.lineTo(px, y(c, yRange, e.getY()));
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp);
                paint.setColor(set.getColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getEntries()) {
                    float px = c.left + (e.getX() - left) * sx;
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, y(c, yRange, e.getY()), set.getCircleRadius() * dp, paint);
                    paint.setColor(holeColor);
                    canvas.drawCircle(px, y(c, yRange, e.getY()), set.getCircleHoleRadius() * dp, paint);
                }
            }
        }
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                float py = y(c, axis == axisLeft ? yl : yr, line.getLimit());
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(line.getLineWidth() * dp);
                canvas.drawLine(c.left, py, c.right, py, paint);
            }
        }
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp);
        canvas.drawLine(c.left, c.bottom, c.right, c.bottom, paint);
        if (axisLeft.isEnabled()) canvas.drawLine(c.left, c.top, c.left, c.bottom, paint);
        if (axisRight.isEnabled()) canvas.drawLine(c.right, c.top, c.right, c.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(null);
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
            while (width / step > 20) step *= 2;
            for (float v = (float) Math.ceil(left / step) * step; v <= left + width; v += step) {
                float px = c.left + (v - left) * sx;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    paint.setStrokeWidth(xAxis.getGridLineWidth() * dp);
                    canvas.drawLine(px, c.top, px, c.bottom, paint);
                }
                paint.setColor(TEXT_COLOR);
                canvas.drawText(v == (int) v ? String.valueOf((int) v) : String.valueOf(v),
                        px, c.bottom + (xAxis.getTextSize() + 2) * dp, paint);
            }
        }
        drawYLabels(canvas, axisLeft, yl, c, c.left - 4 * dp, Paint.Align.RIGHT, dp);
        drawYLabels(canvas, axisRight, yr, c, c.right + 4 * dp, Paint.Align.LEFT, dp);

        paint.setColor(TEXT_COLOR);
        paint.setTextSize(description.getTextSize() * dp);
        paint.setTypeface(description.getTypeface());
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - 8 * dp, getHeight() - 4 * dp, paint);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] r, RectF c, float x, Paint.Align align, float dp) {
        if (!axis.isEnabled()) return;
        paint.setColor(TEXT_COLOR);
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTextAlign(align);
        // Always five evenly spaced labels from the bounds, whereas the library's y axis defaults
        // to six labels and lets the count be set.
        for (int i = 0; i <= 4; i++) {
            float v = r[0] + (r[1] - r[0]) * i / 4;
            canvas.drawText(String.format(Locale.US, r[1] - r[0] >= 10 ? "%.0f" : "%.1f", v),
                    x, y(c, r, v) + axis.getTextSize() * dp / 3, paint);
        }
    }

    private static float y(RectF c, float[] r, float value) {
        return c.bottom - (value - r[0]) / (r[1] - r[0]) * c.height();
    }
}
