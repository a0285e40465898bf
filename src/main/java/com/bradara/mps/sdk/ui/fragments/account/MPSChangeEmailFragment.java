/*
 * Change-email form. Slot 0 holds the new email, slot 1 its confirmation and slot 2 the current
 * password. Validation stops at the first failing check. Saving sends the new email and password
 * with the caller URI, shows a progress dialog, and passes the base class's default response
 * callback a confirmation fragment built from the same email, password and caller URI.
 */
package com.bradara.mps.sdk.ui.fragments.account;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.utils.AppUris;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;
import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.ui.fragments.MPSConfirmEmailSentFragment;

public class MPSChangeEmailFragment extends MPSBaseUEFAAccountFragment {

    /**
     * Slot indexes into the base class arrays; they must stay within 0 to 2.
     */
    private static final int NEW_EMAIL_ID = 0;
    private static final int CONFIRM_NEW_EMAIL_ID = 1;
    private static final int PASSWORD_ID = 2;

    public static MPSChangeEmailFragment newInstance() {
        return new MPSChangeEmailFragment();
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_change_email;
    }

    @Override
    protected void saveChanges() {
        String email = getEditTextValue(NEW_EMAIL_ID);
        String password = getEditTextValue(PASSWORD_ID);
        // The third argument is null here; the password fragment puts the new password in that
        // position.
        MPSUserSettings settings = new MPSUserSettings(email, password, null);
        // The caller URI is computed once and used both in the request and in the confirmation
        // fragment, so the two always match.
        String callerUri = AppUris.getCallerUri(getActivity());
        settings.setCallerUri(callerUri);

        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_save_data);
        ApiClient.updateUserSettings(settings, getDefaultFragmentResponseCallback(MPSConfirmEmailSentFragment.newInstance(email, password, callerUri, StringIds.mps_sdk_toolbar_title_change_email), progressDialog));
    }

    @Override
    protected FieldHolder getEditTextHolder(ViewGroup viewGroup, int index) {
        FieldHolder fieldHolder = null;

        // Any index other than 0, 1 or 2 returns null.
        switch (index){
            case NEW_EMAIL_ID:
                fieldHolder = new EmailFieldHolder(viewGroup, StringIds.mps_sdk_new_email_address, StringIds.mps_sdk_hint_required);
                break;
            case CONFIRM_NEW_EMAIL_ID:
                fieldHolder = new EmailFieldHolder(viewGroup, StringIds.mps_sdk_confirm_new_email_address, StringIds.mps_sdk_hint_required);
                break;
            case PASSWORD_ID:
                fieldHolder = new PasswordFieldHolder(viewGroup, StringIds.mps_sdk_enter_your_password, StringIds.mps_sdk_hint_required);
                break;
        }

        return fieldHolder;
    }

    @Override
    protected boolean areAllFieldsAreValid() {
        String newEmail = getEditTextValue(NEW_EMAIL_ID);
        String confirmNewEmail = getEditTextValue(CONFIRM_NEW_EMAIL_ID);
        String password = getEditTextValue(PASSWORD_ID);

        // Checks run in order and return at the first failure. Example: a valid new email with a
        // different confirmation shows the email-mismatch dialog, and the password is never
        // checked. The confirmation is not validated on its own; it only has to match.
        if (!FieldValidator.isValidEmail(newEmail)){
            showValidationErrorDialog(StringIds.mps_sdk_error_invalid_email);
            return false;
        }

        if (!FieldValidator.matches(newEmail, confirmNewEmail)){
            showValidationErrorDialog(StringIds.mps_sdk_error_email_do_not_match);
            return false;
        }

        if (!FieldValidator.isValidPassword(password)){
            showValidationErrorDialog(StringIds.mps_sdk_error_invalid_password);
            return false;
        }

        return true;
    }
}
