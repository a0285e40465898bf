package com.bradara.mps.sdk;

import android.app.Activity;

import com.bradara.mps.sdk.api.MPSTransport;
import com.bradara.mps.sdk.api.ResponseCallback;
import com.bradara.mps.sdk.idp.IdpType;
import com.bradara.mps.sdk.idp.IdpUser;
import com.bradara.mps.sdk.model.MPSCountry;
import com.bradara.mps.sdk.model.MPSLanguage;
import com.bradara.mps.sdk.model.MPSTeamQuery;
import com.bradara.mps.sdk.model.MPSUser;
import com.bradara.mps.sdk.model.MPSUserAccessToken;
import com.bradara.mps.sdk.model.MPSUserBasicProfile;
import com.bradara.mps.sdk.model.MPSUserPreferences;
import com.bradara.mps.sdk.model.MPSUserProfile;
import com.bradara.mps.sdk.model.MPSUserSettings;
import com.bradara.mps.sdk.ui.models.ListItem;
import com.google.gson.Gson;

import java.util.List;
import java.util.function.Function;

/**
 * The MPS SDK's client of the MPS server. It builds each request (the team query's URL query; no
 * form's keys are shown in the tree, so the forms send none), hands it to the server's transport
 * (MPSTransport), reads the answer and keeps
 * the signed-in user. The server is not rebuilt: the transport in stubs/ refuses every request,
 * so nobody is signed in and each callback hears onFailure. Nothing in the tree shows the
 * server's endpoints, so no request names one. Its only answer form in the tree is the user's
 * access token (MPSUserAccessToken's keys), which a sign-in reads; a request whose parameters
 * have no form in the tree sends none, and an answer whose form is not shown is not read: that
 * call fails (see each method).
 */
public final class ApiClient {

    private static final String NO_ANSWER_FORM = "The server's answer to this request is not known.";

    private static final Gson GSON = new Gson();

    private static MPSUser currentUser;

    private ApiClient() {
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public static MPSUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in with the e-mail address; the credentials' keys are not shown, so none is sent. */
    public static void logIn(String email, String password, ResponseCallback<MPSUser> callback) {
        send(null, answer -> signIn(email, answer), callback);
    }

    /** Signs in through an identity provider, whose e-mail address is not known here. */
    public static void socialLogIn(Activity activity, IdpType idpType, ResponseCallback<MPSUser> callback) {
        send(null, answer -> signIn(null, answer), callback);
    }

    public static void startSocialRegistration(Activity activity, IdpType idpType, ResponseCallback<IdpUser> callback) {
        send(null, ApiClient.<IdpUser>unknownAnswer(), callback);
    }

    /** Neither the registration form's keys nor the return URL's are shown, so it sends none. */
    public static void register(MPSUserBasicProfile profile, String returnUrl, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void socialRegister(IdpUser idpUser, MPSUserBasicProfile profile, ResponseCallback<MPSUser> callback) {
        send(null, answer -> signIn(profile.getEmail(), answer), callback);
    }

    public static void sendPasswordReset(String email, String returnUrl, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    /** Sets a new password and signs in; the e-mail address is not known here. */
    public static void resetPassword(String code, String password, ResponseCallback<MPSUser> callback) {
        send(null, answer -> signIn(null, answer), callback);
    }

    public static void resendRegistrationEmail(String email, String returnUrl, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void resendForgottenPasswordEmail(String email, String returnUrl, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void resendChangeEmail(MPSUserSettings settings, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void fetchUserSettings(ResponseCallback<MPSUserSettings> callback) {
        send(null, ApiClient.<MPSUserSettings>unknownAnswer(), callback);
    }

    public static void updateUserSettings(MPSUserSettings settings, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void loadProfile(ResponseCallback<MPSUserProfile> callback) {
        send(null, ApiClient.<MPSUserProfile>unknownAnswer(), callback);
    }

    public static void saveProfile(MPSUserProfile profile, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void loadPreferences(ResponseCallback<MPSUserPreferences> callback) {
        send(null, ApiClient.<MPSUserPreferences>unknownAnswer(), callback);
    }

    public static void savePreferences(MPSUserPreferences preferences, ResponseCallback<Void> callback) {
        send(null, answer -> null, callback);
    }

    public static void getCountries(ResponseCallback<List<MPSCountry>> callback) {
        send(null, ApiClient.<List<MPSCountry>>unknownAnswer(), callback);
    }

    public static void loadLanguages(ResponseCallback<List<MPSLanguage>> callback) {
        send(null, ApiClient.<List<MPSLanguage>>unknownAnswer(), callback);
    }

    public static void loadTeams(MPSTeamQuery query, ResponseCallback<List<ListItem>> callback) {
        send(query.toURLString(), ApiClient.<List<ListItem>>unknownAnswer(), callback);
    }

    /**
     * A sign-in's answer is the user's access token: the user with that token and the given
     * e-mail address becomes the signed-in user.
     */
    private static MPSUser signIn(String email, String answer) {
        MPSUserAccessToken accessToken = GSON.fromJson(answer, MPSUserAccessToken.class);
        currentUser = new MPSUser(email, accessToken);
        return currentUser;
    }

    private static <T> Function<String, T> unknownAnswer() {
        return answer -> {
            throw new UnsupportedOperationException(NO_ANSWER_FORM);
        };
    }

    /**
     * Hands the request to the transport. A refusal reaches onFailure with the transport's
     * message; an answer that read cannot turn into the result reaches onFailure with the reason.
     */
    private static <T> void send(String request, final Function<String, T> read, final ResponseCallback<T> callback) {
        MPSTransport.send(request, new ResponseCallback<String>() {
            @Override
            public void onSuccess(String answer) {
                T result;
                try {
                    result = read.apply(answer);
                } catch (RuntimeException e) {
                    callback.onFailure(e.getMessage());
                    return;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
