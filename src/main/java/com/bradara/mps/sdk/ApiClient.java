package com.bradara.mps.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.idp.IdpUser;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.model.MPSLanguage;
import com.bradara.mps.sdk.model.MPSTeamQuery;
import com.bradara.mps.sdk.model.MPSUser;
import com.bradara.mps.sdk.model.MPSUserBasicProfile;
import com.bradara.mps.sdk.model.MPSUserPreferences;
import com.bradara.mps.sdk.model.MPSUserProfile;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.models.ListItem;

import java.util.List;

/**
 * Stand-in for the MPS sign-in server's client (a sign-in service is not rebuilt). It keeps the
 * SDK's session state, and nobody is signed in: every request, sign-in and registration included,
 * answers through the callback's onFailure with SERVICE_UNAVAILABLE, and getCurrentUser is null.
 * Like a network answer, the callback runs later on the main thread, once the calling screen is
 * up.
 */
public final class ApiClient {

    public static final String SERVICE_UNAVAILABLE = "The sign-in service is not available.";

    private static MPSUser currentUser;

    private ApiClient() {
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static MPSUser getCurrentUser() {
        return currentUser;
    }

    public static void logIn(String email, String password, ResponseCallback<MPSUser> callback) {
        refuse(callback);
    }

    public static void socialLogIn(Activity activity, IdpType idpType, ResponseCallback<MPSUser> callback) {
        refuse(callback);
    }

    public static void startSocialRegistration(Activity activity, IdpType idpType, ResponseCallback<IdpUser> callback) {
        refuse(callback);
    }

    public static void register(MPSUserBasicProfile profile, String returnUrl, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void socialRegister(IdpUser idpUser, MPSUserBasicProfile profile, ResponseCallback<MPSUser> callback) {
        refuse(callback);
    }

    public static void sendPasswordReset(String email, String returnUrl, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void resetPassword(String code, String password, ResponseCallback<MPSUser> callback) {
        refuse(callback);
    }

    public static void resendRegistrationEmail(String email, String returnUrl, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void resendForgottenPasswordEmail(String email, String returnUrl, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void resendChangeEmail(MPSUserSettings settings, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void fetchUserSettings(ResponseCallback<MPSUserSettings> callback) {
        refuse(callback);
    }

    public static void updateUserSettings(MPSUserSettings settings, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void loadProfile(ResponseCallback<MPSUserProfile> callback) {
        refuse(callback);
    }

    public static void saveProfile(MPSUserProfile profile, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void loadPreferences(ResponseCallback<MPSUserPreferences> callback) {
        refuse(callback);
    }

    public static void savePreferences(MPSUserPreferences preferences, ResponseCallback<Void> callback) {
        refuse(callback);
    }

    public static void getCountries(ResponseCallback<List<MPSCountry>> callback) {
        refuse(callback);
    }

    public static void loadLanguages(ResponseCallback<List<MPSLanguage>> callback) {
        refuse(callback);
    }

    public static void loadTeams(MPSTeamQuery query, ResponseCallback<List<ListItem>> callback) {
        refuse(callback);
    }

    private static void refuse(final ResponseCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(SERVICE_UNAVAILABLE);
            }
        });
    }
}
