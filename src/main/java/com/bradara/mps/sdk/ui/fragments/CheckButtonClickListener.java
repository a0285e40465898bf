package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

/**
 * The check-details button of the e-mail sent screen: back to the form that sent the e-mail, to
 * check the address that was given.
 */
final class CheckButtonClickListener implements View.OnClickListener {

    private final MPSConfirmEmailSentFragment fragment;

    CheckButtonClickListener(MPSConfirmEmailSentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isAdded()) {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
