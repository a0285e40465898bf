package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The create-account link: opens the choice between an e-mail and a provider registration.
 */
final class CreateAccountClickListener implements View.OnClickListener {

    private final MPSLogInFragment fragment;

    CreateAccountClickListener(MPSLogInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFragment(MPSSelectRegistrationTypeFragment.newInstance());
    }
}
