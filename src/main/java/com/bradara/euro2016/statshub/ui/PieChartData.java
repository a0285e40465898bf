package com.bradara.euro2016.statshub.ui;

import java.util.ArrayList;

/**
 * The slices of a PieChartView, in drawing order. Each slice takes the share value / total of the
 * chart.
 */
public class PieChartData {

    private final ArrayList<PieChartSlice> mSlices = new ArrayList<>();
    private float mTotal;

    public void addSlice(String label, float value) {
        mSlices.add(new PieChartSlice(label, value));
        mTotal += value;
    }

    public ArrayList<PieChartSlice> getSlices() {
        return mSlices;
    }

    public float getTotal() {
        return mTotal;
    }
}
