// Stand-in for MPAndroidChart's BarData: the data sets one bar chart shows.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> sets;

    public BarData(BarDataSet... sets) { this.sets = Arrays.asList(sets); }

    public int getDataSetCount() { return sets.size(); }

    public BarDataSet getDataSetByIndex(int index) { return sets.get(index); }
}
