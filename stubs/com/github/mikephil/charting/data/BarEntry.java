// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

/** One bar, drawn from zero (or the axis' minimum) to y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) { super(x, y, data); }
}
