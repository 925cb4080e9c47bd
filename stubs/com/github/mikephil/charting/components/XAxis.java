// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean drawGridLines = true;
    private float gridLineWidth = 1f;
    private float granularity = 1f;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    /** In dp. */
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }

    /** The smallest step between two labels. */
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
}
