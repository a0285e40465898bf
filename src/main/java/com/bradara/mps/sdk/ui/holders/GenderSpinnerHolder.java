package com.bradara.mps.sdk.ui.holders;

import android.view.ViewGroup;

import java.util.List;

/**
 * The gender choice. Its entries (mps_sdk_array_gender) stand in MPSGender.toInt order, so the
 * selected index is the gender's number.
 */
public class GenderSpinnerHolder extends SpinnerHolder {

    public GenderSpinnerHolder(ViewGroup group, List<String> genders, int label) {
        super(group, genders, label);
    }
}
