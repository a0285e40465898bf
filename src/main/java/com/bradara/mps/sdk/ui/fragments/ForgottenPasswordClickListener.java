package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The forgotten-password link: opens the screen that sends a reset e-mail.
 */
final class ForgottenPasswordClickListener implements View.OnClickListener {

    private final MPSLogInFragment fragment;

    ForgottenPasswordClickListener(MPSLogInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFragment(MPSForgottenPasswordFragment.newInstance());
    }
}
