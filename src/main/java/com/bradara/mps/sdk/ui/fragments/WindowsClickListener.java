package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The Windows button of the registration choice: registers with that provider.
 */
final class WindowsClickListener implements View.OnClickListener {

    private final MPSSelectRegistrationTypeFragment fragment;

    WindowsClickListener(MPSSelectRegistrationTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startSocialRegisterFragment(IdpType.WINDOWS_LIVE);
    }
}
