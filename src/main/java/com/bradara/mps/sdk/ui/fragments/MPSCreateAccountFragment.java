/*
 * Collects an email, a password typed twice, a newsletter choice and the birth date, gender and
 * country fields from MPSBaseProfileFragment, then sends a registration request. onViewCreated
 * finds the field containers, wires the register and terms listeners, and wraps each container in
 * a field holder. attemptRegister builds an MPSUserBasicProfile from the holders and runs
 * checkAllFieldsAreValid. Only a valid profile reaches ApiClient.register, whose callback moves on
 * to MPSConfirmEmailSentFragment. The form is made visible when the country list has been applied,
 * through the hideProgressBar override.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.model.MPSGender;
import com.bradara.mps.sdk.model.MPSUserBasicProfile;
import com.bradara.mps.sdk.ui.utils.AppUris;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;

import java.util.List;

/**
 * Fragment used to create a new MPS account.
 */

public class MPSCreateAccountFragment extends MPSBaseProfileFragment {

    /**
     * Ids handed to each holder's setId; the three values differ, so no two holders get the same
     * id.
     */
    private static final int EMAIL_ID = 1;
    private static final int PASSWORD_ID = 5;
    private static final int REPEAT_PASSWORD_ID = 10;

    /**
     * Containers looked up in onViewCreated; each is wrapped by exactly one holder in the
     * configure methods.
     */
    private ViewGroup emailGroup;
    private ViewGroup passwordGroup;
    private ViewGroup repeatPasswordGroup;

    /**
     * Built in the configure methods, so they stay null until onViewCreated has run;
     * attemptRegister and checkAllFieldsAreValid dereference them.
     */
    private FieldHolder emailHolder;
    private FieldHolder passwordHolder;
    private FieldHolder repeatPasswordHolder;
    private CheckBox newsCheck;

    public static MPSCreateAccountFragment newInstance() {
        return new MPSCreateAccountFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the base class has processed the view before this fragment looks up
        // its own children and reads its holders.
        super.onViewCreated(view, savedInstanceState);
        emailGroup = (ViewGroup) view.findViewById(ViewIds.et_email_address);
        passwordGroup = (ViewGroup) view.findViewById(ViewIds.et_password);
        repeatPasswordGroup = (ViewGroup) view.findViewById(ViewIds.et_repeat_password);
        Button registerButton = (Button) view.findViewById(ViewIds.register_button);
        newsCheck = (CheckBox) view.findViewById(ViewIds.news_check_box);

        TextView tvTermsAndConditions = (TextView) view.findViewById(ViewIds.tv_terms_and_conditions);
        // The terms label string is parsed as HTML, so any markup in it is rendered as styled text
        // rather than shown literally.
        tvTermsAndConditions.setText(Html.fromHtml(getString(StringIds.mps_sdk_label_terms_and_conditions)));
        tvTermsAndConditions.setOnClickListener(new TermsClickListener(this));

        registerButton.setOnClickListener(new RegisterClickListener(this));
        // These calls must come after the group lookups above, because each holder wraps a group
        // field that is null before then.
        configureEmail();
        configurePassword();
        configureRepeatPassword();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_create_account;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_create_account;
    }

    @Override protected void hideProgressBar() {
        super.hideProgressBar();
        // After the base class hides the progress bar, the root layout is shown, so the form only
        // appears once loading is finished.
        getRootLayout().setVisibility(View.VISIBLE);
    }

    @Override protected void configureCountriesHolder(List<MPSCountry> countries) {
        super.configureCountriesHolder(countries);
        // Applying the country list is treated as the end of loading; hideProgressBar then reveals
        // the form.
        hideProgressBar();
    }

    //region configure methods

    private void configureEmail() {
        emailHolder = new EmailFieldHolder(emailGroup, StringIds.mps_sdk_label_email_edit_text,
                StringIds.mps_sdk_hint_email);
        emailHolder.init();
        emailHolder.setId(EMAIL_ID);
    }

    private void configurePassword() {
        passwordHolder = new PasswordFieldHolder(passwordGroup, StringIds.mps_sdk_label_password_edit_text,
                StringIds.mps_sdk_hint_required);
        passwordHolder.init();
        passwordHolder.setId(PASSWORD_ID);
    }

    private void configureRepeatPassword() {
        // The repeat field uses the verify label; its value is only compared with the password in
        // checkAllFieldsAreValid and is never put into the profile.
        repeatPasswordHolder = new PasswordFieldHolder(repeatPasswordGroup,
                StringIds.mps_sdk_label_verify_edit_text, StringIds.mps_sdk_hint_required);
        repeatPasswordHolder.init();
        repeatPasswordHolder.setId(REPEAT_PASSWORD_ID);
    }

    //endregion

    //region aux methods

    final void attemptRegister() {
        // The profile is filled from every field before validation, so the checks run against
        // exactly the values that would be sent.
        MPSUserBasicProfile userProfile = new MPSUserBasicProfile();
        userProfile.setEmail(emailHolder.getValue());
        userProfile.setPassword(passwordHolder.getValue());
        userProfile.setMarketingNewsletter(newsCheck.isChecked());
        // Terms acceptance is always set to true; unlike the newsletter, no checkbox is read for
        // it.
        userProfile.setTermsAndConditions(true);
        userProfile.setBirthDate(getDateHolder().getDate());
        // The gender comes from the spinner's selected position through MPSGender.fromInt;
        // isValidGender later rejects a value that does not pass.
        userProfile.setGender(MPSGender.fromInt(getGendersHolder().getSpinner().
                getSelectedItemPosition()));

        // A null country code is not copied, and the country check then tests the profile's own
        // code for null.
        if(getCountryCode() != null){
            userProfile.setCountryCode(this.getCountryCode());
        }

        if(checkAllFieldsAreValid(userProfile)) {
            // The same return URL is sent with the registration and given to the confirmation
            // screen.
            String returnUrl = AppUris.getReturnUrl(getActivity());
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(getActivity(),
                    StringIds.mps_sdk_dialog_message_register_account);

            int toolbarTitle = StringIds.mps_sdk_toolbar_title_create_account;
            // The confirmation fragment is created before the request is sent; the callback
            // receives it together with the progress dialog.
            ResponseCallback<Void> callback =
                    getDefaultFragmentResponseCallback(MPSConfirmEmailSentFragment.
                                    newInstance(userProfile.getEmail(), null, returnUrl,
                                            toolbarTitle),
                            progressDialog);
            ApiClient.register(userProfile, returnUrl, callback);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so exactly one error is shown.
     * For example, a bad email and a short password show only the invalid-email message.
     * errorMessageId keeps its initial 0 only when everything passes, and in that case no dialog
     * is opened.
     */
    private boolean checkAllFieldsAreValid(MPSUserBasicProfile userProfile) {
        int errorMessageId = 0;
        boolean valid = true;

        if (!FieldValidator.isValidEmail(userProfile.getEmail())) {
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_invalid_email;
        } else if (!FieldValidator.isValidPassword(userProfile.getPassword())) {
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_password_to_short;
        } else if (!FieldValidator.passwordsMatch(passwordHolder.getValue(),
                repeatPasswordHolder.getValue())) {
            // The match check reads both holders directly rather than the profile, so the repeat
            // value is compared even though it is never stored.
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_password_do_not_match;
        } else if (!FieldValidator.isValidBirthDate(userProfile.getBirthDate())) {
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_invalid_date_of_birth;
        } else if (!FieldValidator.isValidGender(userProfile.getGender())) {
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_invalid_gender;
        } else if (userProfile.getCountryCode() == null) {
            valid = false;
            errorMessageId = StringIds.mps_sdk_error_invalid_country;
        }
        if(!valid){
            showValidationErrorDialog(errorMessageId);
        }
        return valid;
    }
    //endregion

}
