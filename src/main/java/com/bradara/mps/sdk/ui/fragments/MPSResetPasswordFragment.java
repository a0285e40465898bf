/*
 * Lets the user choose a new password with a reset code supplied when the fragment is created.
 * newInstance stores the code in the arguments, and onActivityCreated copies it into a field. The
 * submit button's ResetPasswordClickListener receives this fragment, and attemptResetPassword
 * validates both password fields before sending the code and new password through
 * ApiClient.resetPassword. A progress dialog and the hosting activity go to AccountCallback.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.callbacks.AccountCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;

public class MPSResetPasswordFragment extends MPSBaseFragment {

    /**
     * Argument key shared by newInstance, which writes the code, and onActivityCreated, which
     * reads it back.
     */
    private static final String ARG_CODE = "code";

    private ViewGroup passwordGroup;
    private ViewGroup repeatPasswordGroup;

    private FieldHolder passwordHolder;
    private FieldHolder repeatPasswordHolder;

    /**
     * Null until onActivityCreated reads it from the arguments.
     */
    private String code;

    public static MPSResetPasswordFragment newInstance(String code) {
        MPSResetPasswordFragment fragment = new MPSResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_reset_password;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_reset_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordGroup = (ViewGroup) view.findViewById(ViewIds.et_password);
        repeatPasswordGroup = (ViewGroup) view.findViewById(ViewIds.et_repeat_password);
        Button submitButton = (Button) view.findViewById(ViewIds.btn_submit);
        submitButton.setText(StringIds.mps_sdk_btn_submit);
        submitButton.setOnClickListener(new ResetPasswordClickListener(this));
        configurePassword();
        configureRepeatPassword();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() returns null unless the fragment was created through newInstance or given
        // arguments some other way, so this line relies on that.
        code = getArguments().getString(ARG_CODE);
    }

    private void configurePassword() {
        passwordHolder = new PasswordFieldHolder(passwordGroup, StringIds.mps_sdk_label_password_edit_text, StringIds.mps_sdk_hint_required);
        passwordHolder.bind();
    }

    private void configureRepeatPassword() {
        repeatPasswordHolder = new PasswordFieldHolder(repeatPasswordGroup, StringIds.mps_sdk_label_verify_edit_text, StringIds.mps_sdk_hint_required);
        repeatPasswordHolder.bind();
    }

    final void attemptResetPassword() {
        // The request is sent only when validation passes; on failure an error dialog is shown and
        // nothing is sent.
        if (checkAllFieldsAreValid()) {
            ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_resetting_your_password);
            // The callback is built with the hosting activity, not this fragment.
            AccountCallback callback = new AccountCallback(getActivity(), progressDialog);
            ApiClient.resetPassword(code, passwordHolder.getValue(), callback);
        }
    }

    /**
     * Checks run in order, and only the first failure is reported: a password that is both too
     * short and different from its repeat shows only the too-short message.
     */
    private boolean checkAllFieldsAreValid() {
        String password = passwordHolder.getValue();
        String repeatPassword = repeatPasswordHolder.getValue();

        if (!FieldValidator.isLongEnough(password)) {
            showValidationErrorDialog(StringIds.mps_sdk_error_password_to_short);
        } else if (!FieldValidator.passwordsMatch(password, repeatPassword)){
            showValidationErrorDialog(StringIds.mps_sdk_error_password_do_not_match);
        } else {
            return true;
        }
        // Reached after either validation error dialog has been shown.
        return false;
    }
}
