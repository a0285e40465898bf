package com.bradara.mps.sdk.ui.fragments;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSUserProfile;

/**
 * The signed-in user's profile: shown in the form once loaded; a failed load shows the empty text.
 */
final class LoadProfileCallback implements ResponseCallback<MPSUserProfile> {

    private final MPSProfileFragment fragment;

    LoadProfileCallback(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MPSUserProfile result) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.renderProfileData(result);
        fragment.hideProgressBar();
    }

    @Override
    public void onFailure(String message) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showEmptyText();
    }
}
