package com.bradara.mps.sdk.ui.fragments.account;

import android.view.View;

import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.ui.fragments.DefaultInteractionListener;

/**
 * An identity provider's row of the account settings. The UEFA account, while not linked, is
 * linked through its own form; the SDK's client has no call that links or unlinks a social
 * provider, so a tap on those rows changes nothing.
 */
final class IdpClickListener implements View.OnClickListener {

    private final MPSAccountSettingsFragment fragment;
    private final IdpType idpType;

    IdpClickListener(MPSAccountSettingsFragment fragment, IdpType idpType) {
        this.fragment = fragment;
        this.idpType = idpType;
    }

    @Override
    public void onClick(View view) {
        if (idpType == IdpType.UEFA && fragment.unlinkedIDPTypes.contains(IdpType.UEFA)) {
            DefaultInteractionListener.open(fragment, MPSCreateLinkedAccountFragment.newInstance());
        }
    }
}
