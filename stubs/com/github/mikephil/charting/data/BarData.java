/*
 * Stand-in for MPAndroidChart's BarData (the library isn't served): x labels and the data sets.
 * BarChart reads it through draw(), which lays the bars out in the given rectangle.
 */
package com.github.mikephil.charting.data;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class BarData {
    final List<String> xValues;
    final List<BarDataSet> dataSets;

    public BarData(List<String> xValues, List<BarDataSet> dataSets) {
        this.xValues = xValues;
        this.dataSets = dataSets;
    }

    /** One group of bars per x index, one bar per set, scaled to the largest value; labels below. */
    public void draw(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float phase) {
        float max = 0;
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.entries) {
                max = Math.max(max, entry.value);
            }
        }
        if (xValues.isEmpty() || max <= 0) {
            return;
        }
        float labelHeight = paint.getTextSize() * 1.5f;
        float groupWidth = (right - left) / xValues.size();
        float barWidth = groupWidth * 0.8f / dataSets.size();
        float baseline = bottom - labelHeight;
        for (int s = 0; s < dataSets.size(); s++) {
            BarDataSet set = dataSets.get(s);
            paint.setColor(set.color);
            for (BarEntry entry : set.entries) {
                float x = left + entry.xIndex * groupWidth + groupWidth * 0.1f + s * barWidth;
                float height = (baseline - top) * entry.value / max * phase;
                canvas.drawRect(x, baseline - height, x + barWidth, baseline, paint);
            }
        }
        paint.setColor(0xFF333333);
        for (int i = 0; i < xValues.size(); i++) {
            canvas.drawText(xValues.get(i), left + i * groupWidth + groupWidth * 0.1f, bottom - labelHeight / 4, paint);
        }
    }
}
