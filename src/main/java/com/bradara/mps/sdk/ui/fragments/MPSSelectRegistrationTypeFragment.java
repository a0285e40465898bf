/*
 * Offers a choice between email registration, through the floating action button, and four social
 * identity providers, each shown as a SocialButtonHolder in its own view group. onViewCreated
 * looks up the groups, attaches EmailRegisterClickListener, then configures each provider button
 * with a click listener that receives this fragment. startSocialRegisterFragment shows a sign-in
 * progress dialog and starts ApiClient.startSocialRegistration for the given provider. It passes
 * the dialog, this fragment and the same provider type to SocialRegisterCallback.
 */
package com.bradara.mps.sdk.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;

import com.bradara.mps.sdk.ApiClient;
import com.bradara.mps.sdk.DrawableIds;
import com.bradara.mps.sdk.LayoutIds;
import com.bradara.mps.sdk.StringIds;
import com.bradara.mps.sdk.ViewIds;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.ui.utils.DialogHelper;
import com.bradara.mps.sdk.ui.holders.SocialButtonHolder;

public class MPSSelectRegistrationTypeFragment extends MPSBaseFragment {

    private ViewGroup facebookViewGroup;
    private ViewGroup googlePlusViewGroup;
    private ViewGroup windowsViewGroup;
    private ViewGroup yahooViewGroup;

    public static MPSSelectRegistrationTypeFragment newInstance() {
        return new MPSSelectRegistrationTypeFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mps_sdk_fragment_register;
    }

    @Override
    protected int getToolbarTitle() {
        return StringIds.mps_sdk_toolbar_title_create_account;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        facebookViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_facebook_view_group);
        googlePlusViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_google_plus_view_group);
        windowsViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_windows_view_group);
        // Each view group must exist in the layout, since the configure methods below build a
        // holder on it right away.
        yahooViewGroup = (ViewGroup) view.findViewById(ViewIds.log_in_yahoo_view_group);
        ((FloatingActionButton) view.findViewById(ViewIds.email_fab)).setOnClickListener(new EmailRegisterClickListener(this));
        configureFacebook();
        configureGooglePlus();
        configureWindows();
        configureYahoo();
    }

    /**
     * The holder is kept only as a local; once its click listener is set, the fragment holds no
     * reference to it.
     */
    private void configureFacebook() {
        SocialButtonHolder facebookLoginButton = new SocialButtonHolder(facebookViewGroup, DrawableIds.mps_sdk_ic_facebook_icon, StringIds.mps_sdk_btn_facebook);
        facebookLoginButton.setClickListener(new FacebookClickListener(this));
    }

    private void configureGooglePlus() {
        SocialButtonHolder googlePlusButton = new SocialButtonHolder(googlePlusViewGroup, DrawableIds.mps_sdk_ic_google_plus_icon, StringIds.mps_sdk_btn_google);
        googlePlusButton.setClickListener(new GooglePlusClickListener(this));
    }

    private void configureWindows() {
        SocialButtonHolder windowsButton = new SocialButtonHolder(windowsViewGroup, DrawableIds.mps_sdk_ic_windows_icon, StringIds.mps_sdk_btn_windows);
        windowsButton.setClickListener(new WindowsClickListener(this));
    }

    private void configureYahoo() {
        SocialButtonHolder yahooButton = new SocialButtonHolder(yahooViewGroup, DrawableIds.mps_sdk_ic_yahoo_icon, StringIds.mps_sdk_btn_yahoo);
        yahooButton.setClickListener(new YahooClickListener(this));
    }

    /**
     * The same IdpType goes both to ApiClient.startSocialRegistration and to
     * SocialRegisterCallback, and the dialog is shown before the request starts so the callback
     * receives it already visible.
     */
    final void startSocialRegisterFragment(IdpType idpType) {
        ProgressDialog progressDialog = DialogHelper.showProgressDialog(getActivity(), StringIds.mps_sdk_dialog_message_sign_in);
        ApiClient.startSocialRegistration(getActivity(), idpType, new SocialRegisterCallback(this, progressDialog, idpType));
    }
}
