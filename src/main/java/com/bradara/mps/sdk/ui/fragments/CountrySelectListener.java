package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The country of residence field: opens the single-choice list of countries (once loaded).
 */
final class CountrySelectListener implements View.OnClickListener {

    private final MPSBaseProfileFragment fragment;

    CountrySelectListener(MPSBaseProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getCountriesMap() != null) {
            fragment.showPickDialog(fragment.getCountriesMap(), MPSBaseProfileFragment.REQUEST_CODE_COUNTRY, 0);
        }
    }
}
