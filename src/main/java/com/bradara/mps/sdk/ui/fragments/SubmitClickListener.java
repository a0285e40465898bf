package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The submit button: asks for the password reset e-mail.
 */
final class SubmitClickListener implements View.OnClickListener {

    private final MPSForgottenPasswordFragment fragment;

    SubmitClickListener(MPSForgottenPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptSendEmail();
    }
}
