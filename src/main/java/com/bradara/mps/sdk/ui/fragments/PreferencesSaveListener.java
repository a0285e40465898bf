/*
 * A click hands the sending to attemptUpdateUserPreferences of the preferences screen; this
 * listener itself reads no field and keeps no state.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The save button: sends the edited preferences.
 */
final class PreferencesSaveListener implements View.OnClickListener {

    private final MPSPreferencesFragment fragment;

    PreferencesSaveListener(MPSPreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptUpdateUserPreferences();
    }
}
