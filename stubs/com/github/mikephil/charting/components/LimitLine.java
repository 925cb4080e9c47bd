// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A horizontal line at a value of the axis it is added to. */
public class LimitLine {
    private final float limit;
    private int lineColor = Color.GRAY;
    private float lineWidth = 1f;

    public LimitLine(float limit) { this.limit = limit; }

    public float getLimit() { return limit; }

    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; }

    /** In dp. */
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
}
