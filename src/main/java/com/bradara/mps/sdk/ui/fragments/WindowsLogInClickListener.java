package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The Windows button of the log-in: signs in with that provider.
 */
final class WindowsLogInClickListener implements View.OnClickListener {

    private final MPSLogInFragment fragment;

    WindowsLogInClickListener(MPSLogInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.attemptSocialLogIn(IdpType.WINDOWS_LIVE);
    }
}
