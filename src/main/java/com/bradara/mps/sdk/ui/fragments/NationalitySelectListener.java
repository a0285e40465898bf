/*
 * A tap shows the profile's country list in a pick dialog, tagged with the nationality request
 * code.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The nationality field: opens the single-choice list of countries (once loaded).
 */
final class NationalitySelectListener implements View.OnClickListener {

    private final MPSProfileFragment fragment;

    NationalitySelectListener(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null map means the countries are not loaded yet, and the tap is ignored.
        if (fragment.getCountriesMap() != null) {
            fragment.showPickDialog(fragment.getCountriesMap(), MPSProfileFragment.REQUEST_CODE_NATIONALITY, 0);
        }
    }
}
