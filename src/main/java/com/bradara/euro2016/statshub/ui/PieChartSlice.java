/*
 * Immutable label and value pair that PieChartData creates in addSlice, adding the value to the
 * chart total.
 */
package com.bradara.euro2016.statshub.ui;

/**
 * One labelled slice of a PieChartView.
 */
public class PieChartSlice {

    private final String mLabel;
    private final float mValue;

    public PieChartSlice(String label, float value) {
        mLabel = label;
        mValue = value;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getValue() {
        return mValue;
    }
}
