package com.bradara.idp;

import android.app.Activity;
import android.app.Application;

import com.bradara.idp.analytics.IdpAnalyticsEventDispatcher;
import com.bradara.idp.featureToggler.IdpFeature;
import com.bradara.idp.user.IdpUser;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The shared sign-in module of the older app: it starts the Gigya sign-in SDK, keeps who is
 * signed in, the enabled features and the web view's extra parameters, and answers each request
 * through an IdpResponseHandler. The sign-in service is not rebuilt (issue 11): the SDK in stubs/
 * fails every request, so nobody is signed in and a sign-in fails.
 */
public class Idp {

    private static Idp sharedInstance;

    private final Set<IdpFeature> enabledFeatures = new HashSet<>();
    private final Map<String, String> additionalWebviewParameters = new HashMap<>();
    private IdpEventListener rnEventListener;
    private IdpAnalyticsEventDispatcher analyticsEventDispatcher;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private String clientId;
    private String clientSecret;
    private IdpUser user;

    public static synchronized Idp getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Idp();
        }
        return sharedInstance;
    }

    /** Starts the SDK for the site and environment; the listener then hears that the module is ready. */
    public void fullyInitSdk(Application application, String siteAPIKey, String env, String gigyaClientId, String gigyaClientSecret) {
        Gigya.getInstance().init(application, siteAPIKey, env);
        clientId = gigyaClientId;
        clientSecret = gigyaClientSecret;
        if (rnEventListener != null) {
            rnEventListener.onReady();
        }
    }

    public void setRnEventListener(IdpEventListener rnEventListener) {
        this.rnEventListener = rnEventListener;
    }

    public void setAnalyticsEventDispatcher(IdpAnalyticsEventDispatcher analyticsEventDispatcher) {
        this.analyticsEventDispatcher = analyticsEventDispatcher;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void setAdditionalWebviewParameters(Map<String, String> parameters) {
        additionalWebviewParameters.clear();
        additionalWebviewParameters.putAll(parameters);
    }

    public void enableFeature(IdpFeature feature) {
        enabledFeatures.add(feature);
    }

    public void disableFeature(IdpFeature feature) {
        enabledFeatures.remove(feature);
    }

    /** The signed-in user, or null. */
    public IdpUser getUser() {
        return user;
    }

    public boolean isLogged() {
        return user != null;
    }

    /** Resumes the session that the SDK holds: the user becomes signed in and the listener hears it. */
    public void tryAutoLogin(final IdpResponseHandler<Void> handler) {
        send("tryAutoLogin", new HashMap<>(), new IdpResponseHandler<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                GigyaAccount account = new GigyaAccount(response.asJsonObject());
                user = new IdpUser(account);
                if (rnEventListener != null) {
                    rnEventListener.onLogin(account);
                }
                handler.onSuccess(null);
            }

            @Override
            public void onError(GigyaError error) {
                handler.onError(error);
            }
        }, response -> response);
    }

    /** Signs the user out: on success nobody is signed in and the listener hears it. */
    public void logout(final IdpResponseHandler<GigyaApiResponse> handler) {
        send("logout", new HashMap<>(), new IdpResponseHandler<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                user = null;
                if (rnEventListener != null) {
                    rnEventListener.onLogout();
                }
                handler.onSuccess(response);
            }

            @Override
            public void onError(GigyaError error) {
                handler.onError(error);
            }
        }, response -> response);
    }

    public void fetchCurrentUser(IdpResponseHandler<GigyaApiResponse> handler) {
        send("fetchCurrentUser", new HashMap<>(), handler, response -> response);
    }

    public void updateCurrentUser(UpdateCurrentUserParameters parameters, IdpResponseHandler<GigyaAccount> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("favouriteNationalTeam", parameters.getFavouriteNationalTeam());
        params.put("followedNationalTeams", parameters.getFollowedNationalTeams());
        send("updateCurrentUser", params, handler, response -> new GigyaAccount(response.asJsonObject()));
    }

    public void getJwtToken(IdpResponseHandler<String> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("clientSecret", clientSecret);
        send("getJwtToken", params, handler, response -> response.asJsonObject().optString("jwt", null));
    }

    public void minimalLiteRegister(String email, HashMap<String, Object> data, IdpResponseHandler<Void> handler) {
        Map<String, Object> params = new HashMap<>(data);
        params.put("email", email);
        send("minimalLiteRegister", params, handler, response -> null);
    }

    /**
     * Sends one request to the service. A response with an error code goes to onError as a
     * GigyaError; otherwise read turns it into the handler's result.
     */
    public <T> void send(String api, Map<String, Object> params, IdpResponseHandler<T> handler, Function<GigyaApiResponse, T> read) {
        GigyaApiResponse response = Gigya.getInstance().send(api, params);
        if (response.getErrorCode() != 0) {
            handler.onError(new GigyaError(response.getErrorCode(), response.getErrorMessage()));
        } else {
            handler.onSuccess(read.apply(response));
        }
    }
}
