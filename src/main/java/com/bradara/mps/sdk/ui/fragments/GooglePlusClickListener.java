package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The GooglePlus button of the registration choice: registers with that provider.
 */
final class GooglePlusClickListener implements View.OnClickListener {

    private final MPSSelectRegistrationTypeFragment fragment;

    GooglePlusClickListener(MPSSelectRegistrationTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startSocialRegisterFragment(IdpType.GOOGLE_PLUS);
    }
}
