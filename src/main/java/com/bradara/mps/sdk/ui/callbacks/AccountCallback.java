package com.bradara.mps.sdk.ui.callbacks;

import android.app.Activity;
import android.app.ProgressDialog;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSUser;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

/**
 * End of a request that signs the user in (log-in, social registration, password reset): the
 * progress dialog closes; once signed in, the MPS activity finishes with RESULT_OK for the screen
 * that started it; a failure shows the server's message and the form stays.
 */
public class AccountCallback implements ResponseCallback<MPSUser> {

    private final Activity activity;
    private final ProgressDialog progressDialog;

    public AccountCallback(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(MPSUser user) {
        progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        progressDialog.dismiss();
        if (!activity.isFinishing()) {
            DialogHelper.showMessage(activity, message);
        }
    }
}
