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
 * through an IdpResponseHandler. The sign-in service is not rebuilt: the SDK in stubs/
 * fails every request, so nobody is signed in and a sign-in fails. Nothing in the tree shows the
 * service's API names, parameter keys or answer keys, so no request names or sends them.
 */
public class Idp {

    private static Idp sharedInstance;

    private final Set<IdpFeature> enabledFeatures = new HashSet<>();
    private final Map<String, String> additionalWebviewParameters = new HashMap<>();
    private IdpEventListener rnEventListener;
    private IdpAnalyticsEventDispatcher analyticsEventDispatcher;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private IdpUser user;

    public static synchronized Idp getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Idp();
        }
        return sharedInstance;
    }

    /**
     * Starts the SDK for the site and environment; the listener then hears that the module is
     * ready. The client id and secret are not kept: no request is known to send them.
     */
    public void fullyInitSdk(Application application, String siteAPIKey, String env, String gigyaClientId, String gigyaClientSecret) {
        Gigya.getInstance().init(application, siteAPIKey, env);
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
        send(new IdpResponseHandler<GigyaApiResponse>() {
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
        send(new IdpResponseHandler<GigyaApiResponse>() {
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
        send(handler, response -> response);
    }

    /** The parameters are not sent: no name of the service's for the national teams is known. */
    public void updateCurrentUser(UpdateCurrentUserParameters parameters, IdpResponseHandler<GigyaAccount> handler) {
        send(handler, response -> new GigyaAccount(response.asJsonObject()));
    }

    /** The request is sent, but no key of the answer that holds the token is known: only an error is read. */
    public void getJwtToken(IdpResponseHandler<String> handler) {
        send(handler, response -> {
            throw new UnsupportedOperationException("no key of the token in the answer is known");
        });
    }

    /** The e-mail and data are not sent: no name of the service's for them is known. */
    public void minimalLiteRegister(String email, HashMap<String, Object> data, IdpResponseHandler<Void> handler) {
        send(handler, response -> null);
    }

    /**
     * Sends one request to the service (the stand-in's, which names no API and takes no
     * parameters). A response with an error code goes to onError as a GigyaError; otherwise read
     * turns it into the handler's result.
     */
    public <T> void send(IdpResponseHandler<T> handler, Function<GigyaApiResponse, T> read) {
        GigyaApiResponse response = Gigya.getInstance().send();
        if (response.getErrorCode() != 0) {
            handler.onError(new GigyaError(response.getErrorCode(), response.getErrorMessage()));
        } else {
            handler.onSuccess(read.apply(response));
        }
    }
}
