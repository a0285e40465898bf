package com.bradara.mps.sdk.ui.fragments;

import android.view.View;
import com.bradara.mps.sdk.idp.IdpType;

/**
 * The Yahoo button of the registration choice: registers with that provider.
 */
final class YahooClickListener implements View.OnClickListener {

    private final MPSSelectRegistrationTypeFragment fragment;

    YahooClickListener(MPSSelectRegistrationTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startSocialRegisterFragment(IdpType.YAHOO);
    }
}
