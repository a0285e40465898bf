package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.idp.IdpUser;

/**
 * The provider's sign-in of a social registration: the progress dialog closes; the provider's
 * user goes on to the registration form, a failure shows the message.
 */
final class SocialRegisterCallback implements ResponseCallback<IdpUser> {

    private final MPSSelectRegistrationTypeFragment fragment;
    private final ProgressDialog progressDialog;
    private final IdpType idpType;

    SocialRegisterCallback(MPSSelectRegistrationTypeFragment fragment, ProgressDialog progressDialog, IdpType idpType) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
        this.idpType = idpType;
    }

    @Override
    public void onSuccess(IdpUser result) {
        progressDialog.dismiss();
        if (!fragment.isAdded()) {
            return;
        }
        fragment.openFragment(MPSCreateIDPAccountFragment.newInstance(result));
    }

    @Override
    public void onFailure(String message) {
        progressDialog.dismiss();
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showValidationErrorDialog(message);
    }
}
