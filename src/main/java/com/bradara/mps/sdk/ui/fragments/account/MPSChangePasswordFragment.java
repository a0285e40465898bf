/*
 * Change-password form with slots for the current, new and confirmation passwords. Validation
 * checks each password and then the match. Saving sends the signed-in user's email with the old
 * and new passwords, shows a progress dialog, and hands the response to an AccountUpdateCallback
 * holding this fragment and the dialog.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.callbacks.AccountUpdateCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;
import com.bradara.mps.sdk.ApiClient;

public class MPSChangePasswordFragment extends MPSBaseUEFAAccountFragment {

    private static final int CURRENT_PASSWORD_ID = 0;
    private static final int NEW_PASSWORD_ID = 1;
    private static final int CONFIRM_PASSWORD_ID = 2;

    public static MPSChangePasswordFragment newInstance() {
        return new MPSChangePasswordFragment();
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_change_password;
    }

    @Override
    protected void saveChanges() {

        String oldPassword = getEditTextValue(CURRENT_PASSWORD_ID);
        String newPassword = getEditTextValue(NEW_PASSWORD_ID);
        // The user name comes from ApiClient's current user rather than from a field, so a current
        // user must exist when saving.
        String userName = ApiClient.getCurrentUser().getEmail();

        // The confirmation value is not sent; it is used only in areAllFieldsAreValid.
        MPSUserSettings settings = new MPSUserSettings(userName, oldPassword, newPassword);
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_save_data);
        ApiClient.updateUserSettings(settings, new AccountUpdateCallback(this, progressDialog));
    }

    @Override
    protected FieldHolder getEditTextHolder(ViewGroup viewGroup, int index) {
        FieldHolder fieldHolder = null;

        switch (index){
            case CURRENT_PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_current_password, StringIds.mps_sdk_hint_required);
                break;
            case NEW_PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_new_password, StringIds.mps_sdk_hint_required);
                break;
            case CONFIRM_PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_confirm_new_password, StringIds.mps_sdk_hint_required);
                break;
        }

        return fieldHolder;
    }

    @Override
    protected boolean areAllFieldsAreValid() {
        String oldPassword = getEditTextValue(CURRENT_PASSWORD_ID);
        String newPassword = getEditTextValue(NEW_PASSWORD_ID);
        String confirmPassword = getEditTextValue(CONFIRM_PASSWORD_ID);

        // A failing current password shows the too-short message, while a failing new password
        // shows the invalid-password message. The match check runs last, so a mismatch is reported
        // only once both passwords pass isValidPassword.
        if (!FieldValidator.isValidPassword(oldPassword)){
            showValidationErrorDialog(StringIds.mps_sdk_error_password_to_short);
            return false;
        }

        if (!FieldValidator.isValidPassword(newPassword)){
            showValidationErrorDialog(StringIds.mps_sdk_error_invalid_password);
            return false;
        }

        if (!FieldValidator.matches(newPassword, confirmPassword)){
            showValidationErrorDialog(StringIds.mps_sdk_error_password_do_not_match);
            return false;
        }

        return true;
    }
}
