package com.bradara.idp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.google.gson.JsonParser;

/**
 * The web view that shows one screen of the sign-in service. updateWebView asks the service
 * (the Gigya SDK, a stand-in in stubs/ that refuses every request) for the screen and hands a
 * refusal to the listener's error with the service's answer. No URL or page form of the
 * service's screens stands in the tree, so the view loads no page, and the locale, the tokens
 * and the activity that such a page would take are not kept.
 */
public class IdpWebView extends WebView {

    private String screen;
    private IdpWebViewEventsListener webViewEventsListener;

    public IdpWebView(Context context) {
        super(context);
    }

    /**
     * The activity that the sign-in screens would run in; no page is loaded, so it is not kept.
     */
    public void initBridge(Activity activity) {
    }

    public void setWebViewEventsListener(IdpWebViewEventsListener webViewEventsListener) {
        this.webViewEventsListener = webViewEventsListener;
    }

    /**
     * Asks the sign-in service for the current screen; a refusal goes to the listener's error
     * with the service's answer. Returns this view.
     */
    public WebView updateWebView() {
        GigyaApiResponse response = Gigya.getInstance().send();
        if (response.getErrorCode() != 0 && webViewEventsListener != null) {
            webViewEventsListener.error(getId(), JsonParser.parseString(response.asJson()).getAsJsonObject());
        }
        return this;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    /** No page is loaded, so the locale is not kept. */
    public void setLocale(String locale) {
    }

    /** No page is loaded, so the token is not kept. */
    public void setRegistrationToken(String registrationToken) {
    }

    /** No page is loaded, so the error code is not kept. */
    public void setErrorCode(String errorCode) {
    }

    /** No page is loaded, so the token is not kept. */
    public void setPasswordResetToken(String passwordResetToken) {
    }
}
