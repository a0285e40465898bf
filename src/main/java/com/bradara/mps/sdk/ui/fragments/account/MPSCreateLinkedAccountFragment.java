/*
 * Collects an email and password for linking a UEFA account. It makes no API call: saving returns
 * the values to the calling activity as a result intent and finishes that activity. Validation
 * checks the email, then the password, then the confirmation match, and stops at the first
 * failure.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;

public class MPSCreateLinkedAccountFragment extends MPSBaseUEFAAccountFragment {

    private static final int EMAIL_ID = 0;
    private static final int PASSWORD_ID = 1;
    private static final int CONFIRM_PASSWORD_ID = 2;

    public static MPSCreateLinkedAccountFragment newInstance(){
        return new MPSCreateLinkedAccountFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the same button the base class wired to SaveChangesClickListener; only its label
        // changes, and the listener stays.
        Button saveChangesButton = (Button) view.findViewById(ViewIds.save_changes_button);
        saveChangesButton.setText(getString(StringIds.mps_sdk_link_account));
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_link_uefa_account;
    }

    @Override
    protected void saveChanges() {
        // The confirmation password is not returned; it is used only in validation.
        String email = getEditTextValue(EMAIL_ID);
        String password = getEditTextValue(PASSWORD_ID);

        // Hand the entered credentials back to the calling activity
        Intent data = new Intent();
        // The caller must read the extras with these exact keys, "email" and "password".
        data.putExtra("email", email);
        data.putExtra("password", password);
        // RESULT_OK with the data intent is set before finish(), so the calling activity's
        // onActivityResult receives it.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    protected FieldHolder getEditTextHolder(ViewGroup viewGroup, int index) {
        FieldHolder fieldHolder = null;

        // Any index other than 0, 1 or 2 returns null.
        switch (index){
            case EMAIL_ID:
                fieldHolder = new EmailFieldHolder(viewGroup, StringIds.mps_sdk_label_email_edit_text, StringIds.mps_sdk_hint_required);
                break;
            case PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_label_password_edit_text, StringIds.mps_sdk_hint_required);
                break;
            case CONFIRM_PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_label_verify_edit_text, StringIds.mps_sdk_hint_required);
                break;
        }

        return fieldHolder;
    }

    @Override
    protected boolean areAllFieldsAreValid() {
        String email = getEditTextValue(EMAIL_ID);
        String password = getEditTextValue(PASSWORD_ID);
        String confirmPassword = getEditTextValue(CONFIRM_PASSWORD_ID);

        // Example: a valid email with a password of acceptable length but a different confirmation
        // shows the password-mismatch dialog and returns false. The too-short message is reported
        // only when isValidPassword rejects the password.
        if (!FieldValidator.isValidEmail(email)){
            showValidationErrorDialog(StringIds.mps_sdk_error_invalid_email);
            return false;
        }

        if (!FieldValidator.isValidPassword(password)){
            showValidationErrorDialog(StringIds.mps_sdk_error_password_to_short);
            return false;
        }

        if (!FieldValidator.matches(password, confirmPassword)){
            showValidationErrorDialog(StringIds.mps_sdk_error_password_do_not_match);
            return false;
        }

        return true;
    }
}
