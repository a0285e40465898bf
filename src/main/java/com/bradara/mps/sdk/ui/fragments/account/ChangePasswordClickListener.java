/*
 * A click opens the password change form via DefaultInteractionListener.open, which goes through
 * the activity when it is a FragmentHost; otherwise the form replaces the settings screen and Back
 * returns.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.view.View;

import com.bradara.mps.sdk.ui.fragments.DefaultInteractionListener;

/**
 * The change-password link: opens the password change form.
 */
final class ChangePasswordClickListener implements View.OnClickListener {

    private final MPSAccountSettingsFragment fragment;

    ChangePasswordClickListener(MPSAccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DefaultInteractionListener.open(fragment, MPSChangePasswordFragment.newInstance());
    }
}
