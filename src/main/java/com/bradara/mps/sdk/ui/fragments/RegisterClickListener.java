package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The register button: checks the form and creates the account.
 */
final class RegisterClickListener implements View.OnClickListener {

    private final MPSCreateAccountFragment fragment;

    RegisterClickListener(MPSCreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptRegister();
    }
}
