// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** A polyline through its entries, with a circle (and a hole in it) at each point. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int circleColor = Color.GRAY;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }

    /** In dp. */
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float radius) { circleRadius = radius; }

    /** In dp. */
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
}
