// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {
    /** The axis a data set is scaled against. */
    public enum AxisDependency { LEFT, RIGHT }

    private final List<LimitLine> limitLines = new ArrayList<>();

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
}
