// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;

    public BarData(List<IBarDataSet> dataSets) { this.dataSets = dataSets; }

    public List<IBarDataSet> getDataSets() { return dataSets; }
}
