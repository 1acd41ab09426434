/*
 * Stand-in for MPAndroidChart's BarEntry (the library isn't served): a value at an x index.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    final float value;
    final int xIndex;

    public BarEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
