/*
 * A click opens the e-mail registration form through the choice screen's openFragment, so that
 * screen's host decides where it appears.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The e-mail button: opens the registration form.
 */
final class EmailRegisterClickListener implements View.OnClickListener {

    private final MPSSelectRegistrationTypeFragment fragment;

    EmailRegisterClickListener(MPSSelectRegistrationTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFragment(MPSCreateAccountFragment.newInstance());
    }
}
