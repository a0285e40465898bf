/*
 * Login screen offering email and password sign-in, four identity-provider buttons, and links to
 * password recovery and account creation. onViewCreated finds the containers and sets the
 * listeners, then wraps the containers in field and social-button holders. attemptLogIn validates
 * the two fields before calling ApiClient.logIn. attemptSocialLogIn goes straight to
 * ApiClient.socialLogIn with the chosen provider type. Both use a fresh AccountCallback with a
 * sign-in progress dialog. onActivityResult closes the hosting activity with RESULT_OK when a
 * result for REG_REQUEST_CODE reports success.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.DrawableIds;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.model.MPSUser;
import com.bradara.mps.sdk.ui.callbacks.AccountCallback;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.utils.FieldValidator;
import com.bradara.mps.sdk.ui.holders.EmailFieldHolder;
import com.bradara.mps.sdk.ui.holders.FieldHolder;
import com.bradara.mps.sdk.ui.holders.PasswordFieldHolder;
import com.bradara.mps.sdk.ui.holders.SocialButtonHolder;

/**
 * Fragment used to log in in a MPS server.
 */
public class MPSLogInFragment extends MPSBaseFragment {

    /**
     * Ids handed to the holders' setId; they use the same values as the email and password fields
     * on the create-account form.
     */
    private static final int EMAIL_ID = 1;
    private static final int PASSWORD_ID = 5;
    /**
     * Request code that onActivityResult reacts to; it is public, so code outside this class can
     * use it when starting an activity for result.
     */
    public  static final int REG_REQUEST_CODE = 10;


    /**
     * Containers looked up in onViewCreated and wrapped by holders in the configure methods; the
     * four provider groups each host one social button.
     */
    private ViewGroup emailViewGroup;
    private ViewGroup passwordViewGroup;
    private ViewGroup facebookViewGroup;
    private ViewGroup googlePlusViewGroup;
    private ViewGroup windowsViewGroup;
    private ViewGroup yahooViewGroup;

    /**
     * Built in configureEmail and configurePassword; attemptLogIn and checkAllFieldsAreValid read
     * their values and need onViewCreated to have run.
     */
    private FieldHolder emailHolder;
    private FieldHolder passwordHolder;




    public static MPSLogInFragment newInstance() {
        return new MPSLogInFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_login;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_log_in;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button loginButton = (Button) view.findViewById(ViewIds.btn_log_in);
        emailViewGroup = (ViewGroup) view.findViewById(ViewIds.email_view_group);
        passwordViewGroup = (ViewGroup) view.findViewById(ViewIds.password_view_group);
        facebookViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_facebook_view_group);
        googlePlusViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_google_plus_view_group);
        windowsViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_windows_view_group);
        yahooViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_yahoo_view_group);

        // The button caption is set in code to the log-in string rather than being taken from the
        // layout.
        loginButton.setText(StringIds.mps_sdk_btn_log_in);
        loginButton.setOnClickListener(new LogInClickListener(this));
        TextView forgottenPasswordTextView = (TextView) view.findViewById(ViewIds.tv_forgotten_password);
        forgottenPasswordTextView.setOnClickListener(new ForgottenPasswordClickListener(this));
        TextView createAccountTextView = (TextView) view.findViewById(ViewIds.tv_create_account_here);
        createAccountTextView.setOnClickListener(new CreateAccountClickListener(this));

        // Must run after the lookups above, since each configure method wraps one of the groups
        // assigned there.
        configureEmail();
        configurePassword();
        configureFacebook();
        configureGooglePlus();
        configureWindows();
        configureYahoo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the combination of REG_REQUEST_CODE and RESULT_OK does anything. Other request
        // codes, and cancelled or failed results, leave this screen open.
        if ((requestCode == REG_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)  ) {
            // Make login activity return RESULT_OK in case of registering a new account
            getActivity().setResult(Activity.RESULT_OK);
            // setResult is called before finish so that the result is delivered to whatever
            // started the login activity.
            getActivity().finish();
        }
    }

    //region configure methods

    private void configureEmail() {
        emailHolder = new EmailFieldHolder(emailViewGroup, StringIds.mps_sdk_label_email_edit_text,
                StringIds.mps_sdk_hint_email);
        emailHolder.init();
        emailHolder.setId(EMAIL_ID);
    }

    private void configurePassword() {
        passwordHolder = new PasswordFieldHolder(passwordViewGroup, StringIds.mps_sdk_label_password_edit_text,
                StringIds.mps_sdk_hint_required);
        passwordHolder.init();
        passwordHolder.setId(PASSWORD_ID);
    }

    /**
     * The holder is kept only as a local; the provider-specific listener it is given carries the
     * fragment reference used for the click.
     */
    private void configureFacebook() {
        SocialButtonHolder socialButtonHolder = new SocialButtonHolder(facebookViewGroup,
                DrawableIds.mps_sdk_ic_facebook_icon, StringIds.mps_sdk_btn_facebook);
        socialButtonHolder.setClickListener(new FacebookLogInClickListener(this));
    }

    private void configureGooglePlus() {
        SocialButtonHolder socialButtonHolder = new SocialButtonHolder(googlePlusViewGroup,
                DrawableIds.mps_sdk_ic_google_plus_icon, StringIds.mps_sdk_btn_google);
        socialButtonHolder.setClickListener(new GooglePlusLogInClickListener(this));
    }

    private void configureWindows() {
        SocialButtonHolder socialButtonHolder = new SocialButtonHolder(windowsViewGroup,
                DrawableIds.mps_sdk_ic_windows_icon, StringIds.mps_sdk_btn_windows);
        socialButtonHolder.setClickListener(new WindowsLogInClickListener(this));
    }

    private void configureYahoo() {
        SocialButtonHolder socialButtonHolder = new SocialButtonHolder(yahooViewGroup,
                DrawableIds.mps_sdk_ic_yahoo_icon, StringIds.mps_sdk_btn_yahoo);
        socialButtonHolder.setClickListener(new YahooLogInClickListener(this));
    }

    //endregion

    //region aux methods

    final void attemptLogIn() {
        // Nothing is sent unless validation passes; a failed check has already shown its error
        // dialog.
        if (checkAllFieldsAreValid()) {
            ApiClient.logIn(emailHolder.getValue(),
                    passwordHolder.getValue(), getLoginResponseCallback());
        }
    }

    /**
     * No field validation applies here; the provider type alone drives the request, and the
     * activity is passed along for the provider flow.
     */
    final void attemptSocialLogIn(IdpType idpType) {
        ApiClient.socialLogIn(getActivity(), idpType, getLoginResponseCallback());
    }

    /**
     * Each attempt gets its own progress dialog and AccountCallback, so dialogs from one attempt
     * are never reused by the next.
     */
    private ResponseCallback<MPSUser> getLoginResponseCallback() {
        return new AccountCallback(getActivity(),
                DialogHelper.createProgressDialog(getActivity(),
                        StringIds.mps_sdk_dialog_message_sign_in));
    }

    /**
     * The password is checked before the email, so when both are wrong only the invalid-password
     * message appears. For example, an empty email with an empty password shows that message. The
     * isEmpty tests catch null or empty values before the validators see them.
     */
    private boolean checkAllFieldsAreValid() {
        String email = emailHolder.getValue();
        String password = passwordHolder.getValue();

        if (TextUtils.isEmpty(password) || !FieldValidator.isValidPassword(password)) {
            showValidationErrorDialog(StringIds.mps_sdk_error_invalid_password);
            return false;
        } else if (TextUtils.isEmpty(email) || !FieldValidator.isValidEmail(email)) {
            showValidationErrorDialog(StringIds.mps_sdk_error_unrecognized_email);
            return false;
        } else {
            return true;
        }
    }
    //endregion

}
