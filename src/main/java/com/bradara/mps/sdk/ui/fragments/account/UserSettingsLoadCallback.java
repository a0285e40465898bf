/*
 * The settings screen's load request ends here, and either result is dropped once the screen has
 * left its activity, so no view of a detached screen is touched.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.view.View;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSUserSettings;

/**
 * The account settings: shown once loaded; a failed load shows the empty text.
 */
final class UserSettingsLoadCallback implements ResponseCallback<MPSUserSettings> {

    private final MPSAccountSettingsFragment fragment;

    UserSettingsLoadCallback(MPSAccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MPSUserSettings result) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.displayUserSettings(result);
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        // The server's failure message is not shown; the spinner simply gives way to the empty
        // text.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.empty.setVisibility(View.VISIBLE);
    }
}
