// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

/** The bar data and the line data of one chart, kept apart. */
public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) { barData = data; }
    public void setData(LineData data) { lineData = data; }

    public BarData getBarData() { return barData; }
    public LineData getLineData() { return lineData; }
}
