// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** What the chart reads from a line set. */
public interface ILineDataSet {
    List<Entry> getEntries();
    int getColor();
    YAxis.AxisDependency getAxisDependency();
    int getCircleColor();
    float getCircleRadius();
    float getCircleHoleRadius();
}
