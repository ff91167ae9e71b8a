/*
 * Wraps one PieChart and replaces its data with a single data set made from the given entries and
 * colours.
 */
package com.taldarex.wuye.widget.MpAndroidView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Fills a PieChart: one solid slice per entry, slice n in colour n.
 */
public class PieChartManager {

    private final PieChart mPieChart;

    public PieChartManager(PieChart pieChart) {
        mPieChart = pieChart;
    }

    public void showSolidPieChart(List<PieEntry> entries, List<Integer> colors) {
        // The data set gets an empty label.
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours are matched to entries by position, so colors should be in the same order as
        // entries.
        dataSet.setColors(colors);
        mPieChart.setData(new PieData(dataSet));
    }
}
