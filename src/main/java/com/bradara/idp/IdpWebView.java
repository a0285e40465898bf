package com.bradara.idp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.gson.JsonObject;

/**
 * The web view that shows one screen of the sign-in service (screen, in locale, with the tokens a
 * registration, an error page or a password reset carries). The sign-in service is not rebuilt
 * (issue 11: nobody is signed in, a sign-in fails): updateWebView loads no page and tells the
 * listener that the screen failed, with the screen's name, so the caller closes or shows its
 * own error.
 */
public class IdpWebView extends WebView {

    static final String ERROR_SERVICE_UNAVAILABLE = "service_unavailable";

    private String screen;
    private String locale;
    private String registrationToken;
    private String errorCode;
    private String passwordResetToken;
    private Activity activity;
    private IdpWebViewEventsListener webViewEventsListener;

    public IdpWebView(Context context) {
        super(context);
    }

    /**
     * The activity that the sign-in screens' own dialogs and social sign-ins would run in.
     */
    public void initBridge(Activity activity) {
        this.activity = activity;
    }

    public void setWebViewEventsListener(IdpWebViewEventsListener webViewEventsListener) {
        this.webViewEventsListener = webViewEventsListener;
    }

    /**
     * Shows the current screen; here it reports the screen as failed. Returns this view.
     */
    public WebView updateWebView() {
        if (webViewEventsListener != null) {
            JsonObject data = new JsonObject();
            data.addProperty("screen", screen);
            data.addProperty("locale", locale);
            data.addProperty("errorCode", ERROR_SERVICE_UNAVAILABLE);
            webViewEventsListener.error(getId(), data);
        }
        return this;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setPasswordResetToken(String passwordResetToken) {
        this.passwordResetToken = passwordResetToken;
    }
}
