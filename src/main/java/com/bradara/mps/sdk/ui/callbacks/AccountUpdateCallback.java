package com.bradara.mps.sdk.ui.callbacks;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

/**
 * End of a save on an account screen (profile, preferences, password): the progress dialog
 * closes; a saved change goes back to the previous screen, a failure shows the server's message
 * and the screen keeps what was typed.
 */
public class AccountUpdateCallback implements ResponseCallback<Void> {

    private final Fragment fragment;
    private final ProgressDialog progressDialog;

    public AccountUpdateCallback(Fragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Void result) {
        progressDialog.dismiss();
        if (fragment.isAdded()) {
            fragment.getFragmentManager().popBackStack();
        }
    }

    @Override
    public void onFailure(String message) {
        progressDialog.dismiss();
        if (fragment.isAdded()) {
            DialogHelper.showMessage(fragment.getActivity(), message);
        }
    }
}
