/*
 * Completes registration for a user who arrived through an identity provider. The IdpUser passed
 * to newInstance is stored in the arguments bundle, and onViewCreated reads it back. It shows
 * which provider the account is linked to and prefills the email as read-only, plus the birth date
 * and gender. attemptSocialRegister builds a profile from the provider email and the base class's
 * date, gender and country fields. It checks only those three fields and then calls
 * ApiClient.socialRegister with an AccountCallback. No password is collected.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.ArrayIds;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.idp.IdpUser;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.model.MPSGender;
import com.bradara.mps.sdk.model.MPSUser;
import com.bradara.mps.sdk.model.MPSUserBasicProfile;
import com.bradara.mps.sdk.ui.callbacks.AccountCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;

import java.util.List;

/**
 * Fragment used to create an MPS account linked to an identity provider account.
 */

public class MPSCreateIDPAccountFragment extends MPSBaseProfileFragment {

    /**
     * Bundle key shared by newInstance, which writes the user, and onViewCreated, which reads it
     * back.
     */
    private static final String ARG_IDP_USER = "idpuser";

    /**
     * Set only when arguments are present; attemptSocialRegister dereferences it, so the fragment
     * has to be created through newInstance.
     */
    private IdpUser IDPUser;
    private CheckBox newsCheck;

    public static MPSCreateIDPAccountFragment newInstance(IdpUser user) {
        MPSCreateIDPAccountFragment fragment = new MPSCreateIDPAccountFragment();
        Bundle args = new Bundle();
        // Stored as a Serializable so the user lives in the fragment arguments, which the
        // framework keeps when the fragment is recreated.
        args.putSerializable(ARG_IDP_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button registerButton = (Button) view.findViewById(ViewIds.register_button);
        registerButton.setOnClickListener(new SocialRegisterClickListener(this));
        TextView tvTermsAndConditions = (TextView) view.findViewById(ViewIds.tv_terms_and_conditions);
        tvTermsAndConditions.setText(Html.fromHtml(getString(StringIds.mps_sdk_label_terms_and_conditions)));
        tvTermsAndConditions.setOnClickListener(new SocialTermsClickListener(this));
        newsCheck = (CheckBox) view.findViewById(ViewIds.news_check_box);

        // Without arguments, no prefill happens and IDPUser stays null.
        if (getArguments() != null) {
            IDPUser = (IdpUser) getArguments().getSerializable(ARG_IDP_USER);
            TextView tvAccount = (TextView) view.findViewById(ViewIds.tv_account_linked);
            // The provider's display name is taken from a string array by the type's index, so the
            // array order has to follow IdpType's getIndex values; a type whose index is 2 reads
            // the third entry.
            String idpName = getActivity().getResources().getStringArray(ArrayIds.mps_sdk_array_idp_names)[IDPUser.getType().getIndex()];
            tvAccount.setText(getString(StringIds.mps_sdk_label_account_linked, idpName));
            View emailGroup = view.findViewById(ViewIds.et_email_address);
            // The editable text lives in an et_text_input child of the email group, not in the
            // group itself.
            EditText emailEt = (EditText) emailGroup.findViewById(ViewIds.et_text_input);
            emailEt.setText(IDPUser.getEmail());
            // Disabled so the shown email stays the provider's; attemptSocialRegister reads the
            // email from IDPUser, not from this field.
            emailEt.setEnabled(false);
            getDateHolder().setDate(IDPUser.getBirthDate());
            // With no gender from the provider, the spinner keeps its initial selection for the
            // user to choose.
            if (IDPUser.getGender() != null) {
                // toInt is used as the spinner position, which attemptSocialRegister maps back
                // with MPSGender.fromInt.
                getGendersHolder().setSelection(IDPUser.getGender().toInt());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_create_social_account;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_create_account;
    }

    @Override protected void hideProgressBar() {
        super.hideProgressBar();
        getRootLayout().setVisibility(View.VISIBLE);
    }

    @Override protected void configureCountriesHolder(List<MPSCountry> countries) {
        super.configureCountriesHolder(countries);
        hideProgressBar();
    }

    //region aux methods

    final void attemptSocialRegister() {

        MPSUserBasicProfile userProfile = new MPSUserBasicProfile();
        userProfile.setEmail(IDPUser.getEmail());
        userProfile.setBirthDate(getDateHolder().getDate());
        userProfile.setGender(MPSGender.fromInt(getGendersHolder().getSpinner().
                getSelectedItemPosition()));
        userProfile.setMarketingNewsletter(newsCheck.isChecked());
        // Terms acceptance is always sent as true; no control is read for it.
        userProfile.setTermsAndConditions(true);

        // A null country code is not copied; the country check then sees the profile's own code.
        if (getCountryCode() != null) {
            userProfile.setCountryCode(this.getCountryCode());
        }

        if (checkAllFieldsAreValid(userProfile)) {
            // The stored IdpUser is sent along with the profile, so the server can link the new
            // account to that provider.
            ApiClient.socialRegister(IDPUser, userProfile, getLoginResponseCallback());
        }
    }

    /**
     * Each call creates a new sign-in progress dialog and a new AccountCallback.
     */
    private ResponseCallback<MPSUser> getLoginResponseCallback() {
        return new AccountCallback(getActivity(),
                DialogHelper.createProgressDialog(getActivity(),
                        StringIds.mps_sdk_dialog_message_sign_in));
    }

    /**
     * Email and password are not checked here, since the email comes from the provider and no
     * password is asked for. The checks stop at the first failure, and only that one message is
     * shown.
     */
    private boolean checkAllFieldsAreValid(MPSUserBasicProfile userProfile) {
        int errorMessageId = 0;
        boolean valid = true;
        if (!FieldValidator.isValidBirthDate(userProfile.getBirthDate())) {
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
