package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSUserPreferences;

/**
 * The signed-in user's preferences: kept, then the languages load, which the form needs before
 * it shows them. A failed load shows the empty text.
 */
final class LoadPreferencesCallback implements ResponseCallback<MPSUserPreferences> {

    private final MPSPreferencesFragment fragment;

    LoadPreferencesCallback(MPSPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MPSUserPreferences result) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.userPreferences = result;
        fragment.loadLanguages();
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.progressBar.setVisibility(View.GONE);
        fragment.rootLayout.setVisibility(View.GONE);
        fragment.empty.setVisibility(View.VISIBLE);
    }
}
