package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.bradara.mps.sdk.api.ResponseCallback;

/**
 * The usual end of an MPS request made from a screen: the progress dialog closes; on success the
 * next screen opens, on failure the screen shows the server's message. Nothing is shown once the
 * screen has left its activity.
 */
final class DefaultFragmentCallback implements ResponseCallback<Void> {

    private final Fragment fragment;
    private final MPSBaseFragment opener;
    private final ProgressDialog progressDialog;
    private final Fragment nextFragment;

    DefaultFragmentCallback(Fragment fragment, MPSBaseFragment opener, ProgressDialog progressDialog,
                            Fragment nextFragment) {
        this.fragment = fragment;
        this.opener = opener;
        this.progressDialog = progressDialog;
        this.nextFragment = nextFragment;
    }

    @Override
    public void onSuccess(Void result) {
        progressDialog.dismiss();
        if (fragment.isAdded()) {
            opener.openFragment(nextFragment);
        }
    }

    @Override
    public void onFailure(String message) {
        progressDialog.dismiss();
        if (fragment.isAdded()) {
            opener.showValidationErrorDialog(message);
        }
    }
}
