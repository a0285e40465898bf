package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSLanguage;
import java.util.List;

/**
 * The languages of the preferences: the language field gets them, then the loaded preferences
 * are shown. A failed load shows the empty text.
 */
final class LoadLanguagesCallback implements ResponseCallback<List<MPSLanguage>> {

    private final MPSPreferencesFragment fragment;

    LoadLanguagesCallback(MPSPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<MPSLanguage> result) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.configureLanguageHolder(result);
        fragment.renderUserPreferences();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.rootLayout.setVisibility(View.VISIBLE);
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
