// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** The text drawn at the chart's bottom right. */
public class Description {
    private String text = "";
    private float textSize = 8f;
    private Typeface typeface;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }

    /** In dp. */
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }

    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}
