// Stands in for the MPAndroidChart chart library (com.github.mikephil.charting), which no registry
// here serves. Only the members this app calls, written from those calls.
package com.github.mikephil.charting.data;

/** One point: x, y and whatever the caller attaches. */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
}
