package com.bradara.mps.sdk.ui.callbacks;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

/**
 * End of a request to send a confirmation e-mail again: the progress dialog closes and the
 * screen stays; only a failure is told, with the server's message.
 */
public class ResendEmailCallback implements ResponseCallback<Void> {

    private final Fragment fragment;
    private final ProgressDialog progressDialog;

    public ResendEmailCallback(Fragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Void result) {
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(String message) {
        progressDialog.dismiss();
        if (fragment.isAdded()) {
            DialogHelper.showMessage(fragment.getActivity(), message);
        }
    }
}
