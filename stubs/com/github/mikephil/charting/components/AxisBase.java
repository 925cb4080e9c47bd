// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.components;

/** Settings that both chart axes take. A NaN bound means the chart uses the data's range. */
public class AxisBase {
    public float mAxisMinimum = Float.NaN;
    public float mAxisMaximum = Float.NaN;
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** In dp. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
}
