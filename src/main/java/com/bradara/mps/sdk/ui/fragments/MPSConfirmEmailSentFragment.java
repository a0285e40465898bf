/*
 * Shows a confirmation-email screen and lets the user resend that email. newInstance stores the
 * email, password, callback URI and title id in the arguments; onCreate copies them to fields
 * before MPSBaseFragment.onViewCreated asks for the toolbar title, so getToolbarTitle returns the
 * stored id. The texts depend on whether the callback URI contains the reset-password host, and
 * the two buttons get listeners holding this fragment. Each resend method calls a different
 * ApiClient request, and each call builds its own ResendEmailCallback with a new progress dialog.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.callbacks.ResendEmailCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;

public class MPSConfirmEmailSentFragment extends MPSBaseFragment {

    private static final String ARG_EMAIL = "email";
    private static final String ARG_PASSWORD = "password";
    private static final String ARG_CALLBACK_URI = "callbackUri";
    private static final String ARG_TITLE_ID = "titleId";

    private String email;
    private String password;
    /**
     * Package-private, unlike the other fields, so same-package classes can read it.
     */
    String callbackUri;
    private int titleId;

    private TextView checkButton;
    private TextView resendButton;
    private TextView titleTextView;
    private TextView emailTextView;
    private TextView infoTextView;

    public static MPSConfirmEmailSentFragment newInstance(String email, String password,
                                                          String callbackUri,
                                                          @StringRes int titleId) {
        MPSConfirmEmailSentFragment fragment = new MPSConfirmEmailSentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        // Within this class the password is used only by attemptResendChangeEmail, to rebuild
        // MPSUserSettings.
        args.putString(ARG_PASSWORD, password);
        args.putString(ARG_CALLBACK_URI, callbackUri);
        args.putInt(ARG_TITLE_ID, titleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_confirm_email_sent;
    }

    @Override
    protected int getToolbarTitle() {
        // Read during MPSBaseFragment.onViewCreated, after onCreate has set it; 0 if no arguments
        // were given.
        return titleId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString(ARG_EMAIL);
            password = getArguments().getString(ARG_PASSWORD);
            callbackUri = getArguments().getString(ARG_CALLBACK_URI);
            titleId = getArguments().getInt(ARG_TITLE_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        checkButton = (TextView) view.findViewById(ViewIds.btn_check_details);
        resendButton = (TextView) view.findViewById(ViewIds.btn_resend_email);

        titleTextView = (TextView) view.findViewById(ViewIds.tv_sent_email_title);
        emailTextView = (TextView) view.findViewById(ViewIds.tv_sent_email_to);
        infoTextView = (TextView) view.findViewById(ViewIds.tv_sent_email_info);

        setDataToViews();
        setActionsToButtons();
    }

    private void setDataToViews() {
        // A callback URI containing the reset-password host selects the fixed reset texts; any
        // other URI shows the sent-to message with the email address, and the title and info views
        // keep their layout text.
        if (callbackUri.contains(getString(StringIds.mps_sdk_app_uri_host_reset_password))) {
            titleTextView.setText(StringIds.mps_sdk_label_email_sent);
            emailTextView.setText(StringIds.mps_sdk_label_check_your_email);
            infoTextView.setText(StringIds.mps_sdk_label_open_the_email);
        } else {
            // The string resource is formatted with the email and then parsed as HTML with no
            // image getter or tag handler, so only its text markup takes effect.
            Spanned sentEmailText = Html.fromHtml(getString(StringIds.mps_sdk_label_sent_email_text, email), null, null);
            emailTextView.setText(sentEmailText, TextView.BufferType.SPANNABLE);
        }
    }

    private void setActionsToButtons() {
        checkButton.setOnClickListener(new CheckButtonClickListener(this));
        resendButton.setOnClickListener(new ResendButtonClickListener(this));
    }

    /**
     * Package-private and final so same-package classes can trigger a resend; each attempt sends
     * the callback URI given at creation.
     */
    final void attemptResendRegistrationEmail() {
        ApiClient.resendRegistrationEmail(email, callbackUri, getResendEmailResponseCallback());
    }

    final void attemptResendChangeEmail() {
        // The third value is left null; only email and password are supplied, with the caller URI
        // set below.
        final MPSUserSettings mpsUserSettings = new MPSUserSettings(
                email,
                password,
                null);

        mpsUserSettings.setCallerUri(callbackUri);
        ApiClient.resendChangeEmail(mpsUserSettings, getResendEmailResponseCallback());
    }

    final void attemptResendForgottenPasswordEmail() {
        ApiClient.resendForgottenPasswordEmail(email, callbackUri, getResendEmailResponseCallback());
    }

    /**
     * Each call creates a new progress dialog, so every resend gets its own dialog paired with its
     * callback.
     */
    private ResendEmailCallback getResendEmailResponseCallback() {
        final ProgressDialog progressDialog = DialogHelper.createProgressDialog(getActivity(),
                StringIds.mps_sdk_dialog_message_resend_confirmation_email);
        return new ResendEmailCallback(this, progressDialog);
    }
}
