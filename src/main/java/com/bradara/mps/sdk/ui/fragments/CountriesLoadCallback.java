package com.bradara.mps.sdk.ui.fragments;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSCountry;
import java.util.List;

/**
 * The country list of a profile form: fills the country field's list; without it the form
 * shows its empty text.
 */
final class CountriesLoadCallback implements ResponseCallback<List<MPSCountry>> {

    private final MPSBaseProfileFragment fragment;

    CountriesLoadCallback(MPSBaseProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MPSCountry> result) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.configureCountriesHolder(result);
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showEmptyText();
    }
}
