/*
 * A click hands the sending to the profile screen's attemptUpdateProfile; the listener reads no
 * field itself and keeps only the screen.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The save button: sends the edited profile.
 */
final class ProfileSaveListener implements View.OnClickListener {

    private final MPSProfileFragment fragment;

    ProfileSaveListener(MPSProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptUpdateProfile();
    }
}
