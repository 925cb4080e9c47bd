// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** What the chart reads from a bar set. */
public interface IBarDataSet {
    List<BarEntry> getEntries();
    int getColor();
    YAxis.AxisDependency getAxisDependency();
}
