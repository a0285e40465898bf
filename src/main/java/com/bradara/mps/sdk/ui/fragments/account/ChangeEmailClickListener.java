/*
 * A click opens the e-mail change form via DefaultInteractionListener.open: a FragmentHost
 * activity shows it, else it replaces the settings screen in its container, Back returning.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.view.View;

import com.bradara.mps.sdk.ui.fragments.DefaultInteractionListener;

/**
 * The change-e-mail link: opens the e-mail change form.
 */
final class ChangeEmailClickListener implements View.OnClickListener {

    private final MPSAccountSettingsFragment fragment;

    ChangeEmailClickListener(MPSAccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DefaultInteractionListener.open(fragment, MPSChangeEmailFragment.newInstance());
    }
}
