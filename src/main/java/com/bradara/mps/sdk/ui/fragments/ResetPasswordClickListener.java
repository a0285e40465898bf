/*
 * A click on the reset form's submit button calls attemptResetPassword of the screen it was made
 * with; nothing else happens here.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The submit button: sets the new password.
 */
final class ResetPasswordClickListener implements View.OnClickListener {

    private final MPSResetPasswordFragment fragment;

    ResetPasswordClickListener(MPSResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptResetPassword();
    }
}
