// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/** What a bar set and a line set have in common: entries, label, colour and axis. */
public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private int color = Color.GRAY;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public String getLabel() { return label; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }
}
