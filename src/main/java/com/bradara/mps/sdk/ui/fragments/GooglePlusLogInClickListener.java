package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The GooglePlus button of the log-in: signs in with that provider.
 */
final class GooglePlusLogInClickListener implements View.OnClickListener {

    private final MPSLogInFragment fragment;

    GooglePlusLogInClickListener(MPSLogInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptSocialLogIn(IdpType.GOOGLE_PLUS);
    }
}
