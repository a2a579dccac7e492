// Stand-in for MPAndroidChart's BarDataSet: labelled bar entries with their colours and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the entries, where MPAndroidChart keeps the given list. Keeps the value text size in dp
 * rather than converting it to pixels.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setColors(int... colors) { this.colors = colors; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    /** Size in dp. */
    public void setValueTextSize(float size) { valueTextSize = size; }

    public int getColor(int index) { return colors[index % colors.length]; }

    public int getValueTextColor() { return valueTextColor; }

    public float getValueTextSize() { return valueTextSize; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    public BarEntry getEntryForIndex(int index) { return entries.get(index); }
}
