/*
 * Asks for an email address and requests a password reset email from the server. onViewCreated
 * wires the submit button and wraps the email container in an EmailFieldHolder. attemptSendEmail
 * checks the address and then does one of two things. If the address passes, it calls
 * ApiClient.sendPasswordReset with a callback that moves on to MPSConfirmEmailSentFragment.
 * Otherwise it shows an unrecognized-email error.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.ui.utils.AppUris;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;

/**
 * Fragment used to request a password reset in a MPS server.
 */
public class MPSForgottenPasswordFragment extends MPSBaseFragment {

    private ViewGroup emailGroup;
    private FieldHolder emailHolder;

    public static MPSForgottenPasswordFragment newInstance() {
        return new MPSForgottenPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_forgotten_password;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_forgotten_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emailGroup = (ViewGroup) view.findViewById(ViewIds.et_email_address);
        Button saveButton = (Button) view.findViewById(ViewIds.btn_submit);
        // The button caption is set in code to the submit string rather than being taken from the
        // layout.
        saveButton.setText(StringIds.mps_sdk_btn_submit);
        saveButton.setOnClickListener(new SubmitClickListener(this));
        // Must follow the emailGroup lookup, because the holder wraps that group.
        configureEmail();
    }

    //region configure methods

    private void configureEmail() {
        emailHolder = new EmailFieldHolder(emailGroup, StringIds.mps_sdk_label_email_edit_text,
                StringIds.mps_sdk_hint_email);
        emailHolder.init();
    }

    //endregion

    //region aux methods

    final void attemptSendEmail() {
        String email = emailHolder.getValue();

        // Both tests must pass: an empty or null value fails TextUtils.isEmpty before the format
        // check runs.
        if (!TextUtils.isEmpty(email) && FieldValidator.isValidEmail(email)) {
            // The base URL is used here rather than the return URL used for registration. The same
            // value goes to the request and to the confirmation screen.
            String returnUrl = AppUris.getBaseUrl(getActivity());
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(getActivity(),
                    StringIds.mps_sdk_dialog_message_sending_email);

            // The confirmation screen gets the entered email and the forgotten-password toolbar
            // title, so it is labelled for this flow.
            ResponseCallback<Void> callback =
                    getDefaultFragmentResponseCallback(MPSConfirmEmailSentFragment.
                            newInstance(email, null, returnUrl,
                                    StringIds.mps_sdk_toolbar_title_forgotten_password), progressDialog);
            ApiClient.sendPasswordReset(email, returnUrl, callback);

        } else {
            showValidationErrorDialog(StringIds.mps_sdk_error_unrecognized_email);
        }
    }
    //endregion
}
