package com.bradara.mps.sdk.ui.fragments;

import android.view.View;

import com.bradara.mps.sdk.ui.utils.AppUris;

/**
 * The resend button of the e-mail sent screen: sends the same e-mail again. The flow is told by
 * the link the e-mail leads back to (AppUris): the password reset's, the changed e-mail address's,
 * else the new account's confirmation.
 */
final class ResendButtonClickListener implements View.OnClickListener {

    private final MPSConfirmEmailSentFragment fragment;

    ResendButtonClickListener(MPSConfirmEmailSentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isAdded()) {
            return;
        }
        String callbackUri = fragment.callbackUri;
        if (AppUris.getBaseUrl(fragment.getActivity()).equals(callbackUri)) {
            fragment.attemptResendForgottenPasswordEmail();
        } else if (AppUris.getCallerUri(fragment.getActivity()).equals(callbackUri)) {
            fragment.attemptResendChangeEmail();
        } else {
            fragment.attemptResendRegistrationEmail();
        }
    }
}
