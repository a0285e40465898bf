package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The Facebook button of the registration choice: registers with that provider.
 */
final class FacebookClickListener implements View.OnClickListener {

    private final MPSSelectRegistrationTypeFragment fragment;

    FacebookClickListener(MPSSelectRegistrationTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startSocialRegisterFragment(IdpType.FACEBOOK);
    }
}
