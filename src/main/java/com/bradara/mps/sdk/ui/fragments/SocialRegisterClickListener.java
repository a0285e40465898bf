package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The register button: creates the account linked to the identity provider's user.
 */
final class SocialRegisterClickListener implements View.OnClickListener {

    private final MPSCreateIDPAccountFragment fragment;

    SocialRegisterClickListener(MPSCreateIDPAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptSocialRegister();
    }
}
