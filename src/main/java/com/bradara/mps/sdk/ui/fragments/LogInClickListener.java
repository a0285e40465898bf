package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The log-in button: checks the form and signs in.
 */
final class LogInClickListener implements View.OnClickListener {

    private final MPSLogInFragment fragment;

    LogInClickListener(MPSLogInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptLogIn();
    }
}
