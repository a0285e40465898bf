/*
 * Native module "RNIdpSdk" that forwards JS calls to the shared Idp singleton and relays that
 * singleton's session events back to JS. Most methods wrap an IdpResponseHandler whose onSuccess
 * resolves the JS promise and whose onError rejects it with the error text. Calls on the current
 * user first check that Idp has a user and reject at once if not. initGigya passes the
 * application, keys and current activity to the SDK. The constructor registers this module as
 * Idp's RN event listener, so onLogin, onLogout and onReady reach JS as global device events.
 */
package com.bradara.idp_react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.Idp;
import com.bradara.idp.IdpEventListener;
import com.bradara.idp.IdpResponseHandler;
import com.bradara.idp.UpdateCurrentUserParameters;
import com.bradara.idp.featureToggler.IdpFeature;
import com.bradara.idp.user.IdpUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNIdpSdkModule extends ReactContextBaseJavaModule implements IdpEventListener {

    private static final String TAG = RNIdpSdkModule.class.getCanonicalName();

    private final ReactApplicationContext reactContext;

    public RNIdpSdkModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Registering here means Idp's login, logout and ready callbacks are routed to this
        // module's sendEvent.
        Idp.getSharedInstance().setRnEventListener(this);
    }

    /**
     * Prefers the current activity's application and falls back to the application context when
     * that is an Application. It returns null when neither is available, and initGigya then
     * refuses to initialize.
     */
    private Application getApplication() {
        Activity maybeActivity = this.getCurrentActivity();
        if (maybeActivity != null) {
            return maybeActivity.getApplication();
        } else if (reactContext.getApplicationContext() instanceof Application) {
            return (Application) reactContext.getApplicationContext();
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return "RNIdpSdk";
    }

    @Override
    public Map<String, Object> getConstants() {
        // Each IdpFeature name maps to itself, so JS can pass a constant such as RNIdpSdk.X
        // straight back to enableFeature, where valueOf will accept it.
        final Map<String, Object> constants = new HashMap<>();
        List<IdpFeature> features = Arrays.asList(IdpFeature.values());
        for (IdpFeature feature : features) {
            constants.put(feature.name(), feature.name());
        }
        return constants;
    }

    public boolean isNullOrEmpty(String str) {
        // Whitespace counts as content: " " returns false.
        return str == null || str.isEmpty();
    }

    @ReactMethod
    public void logout(final Promise promise) {
        // On success the logout response is converted and resolved. If the conversion throws, the
        // promise is rejected with that exception instead.
        Idp.getSharedInstance().logout(new IdpResponseHandler<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse obj) {
                Log.d(TAG, "Current user logged out");
                try {
                    promise.resolve(GigyaApiResponseConverter.gigyaApiResponseToNativeMap(obj));
                } catch (Exception e) {
                    promise.reject(e);
                }
            }

            @Override
            public void onError(GigyaError error) {
                Log.d(TAG, "An error occurred when logging out");
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void updateCurrentUserNationalTeams(String favoriteNationalTeam, String followedNationalTeams, final Promise promise) {
        // Both team values are passed to the SDK exactly as received from JS, as plain strings.
        UpdateCurrentUserParameters params = new UpdateCurrentUserParameters();
        params.setFavouriteNationalTeam(favoriteNationalTeam);
        params.setFollowedNationalTeams(followedNationalTeams);
        final RNIdpSdkModule self = this;
        Idp.getSharedInstance().updateCurrentUser(params, new IdpResponseHandler<GigyaAccount>() {
            @Override
            public void onSuccess(GigyaAccount account) {
                Log.d(TAG, "Current user updated");
                // The updated account is not returned directly. The same promise is handed to
                // fetchCurrentUser, so JS receives a freshly fetched response map, or null if that
                // fetch fails.
                self.fetchCurrentUser(promise);
            }

            @Override
            public void onError(GigyaError error) {
                Log.d(TAG, "An error occurred when updating user national teams");
                promise.reject(new Exception(error.toString()));
            }
        });
    }


    @ReactMethod
    public void fetchCurrentUser(final Promise promise) {
        Idp.getSharedInstance().fetchCurrentUser(new IdpResponseHandler<GigyaApiResponse>() {
            @Override
            public void onSuccess(GigyaApiResponse response) {
                try {
                    promise.resolve(GigyaApiResponseConverter.gigyaApiResponseToNativeMap(response));
                } catch (Exception e) {
                    promise.reject(e);
                }
            }

            @Override
            public void onError(GigyaError error) {
                Log.d(TAG, "An error occurred when getting current user");
                // A failed fetch resolves with null instead of rejecting, so JS sees failure the
                // same way as having no user.
                promise.resolve(null);
            }
        });
    }

    @ReactMethod
    public void getJwtToken(final Promise promise) {
        Idp.getSharedInstance().getJwtToken(new IdpResponseHandler<String>() {
            @Override
            public void onSuccess(String jwtToken) {
                promise.resolve(jwtToken);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void setNickname(String nickname, final Promise promise) {
        // A null user is treated as not logged in. The early return keeps the SDK call below from
        // running on null.
        IdpUser currentUser = Idp.getSharedInstance().getUser();
        if (currentUser == null) {
            promise.reject(new Exception("Aborting update nickname: user is not logged in"));
            return;
        }
        currentUser.setNickname(nickname, new IdpResponseHandler<String>() {
            @Override
            public void onSuccess(String obj) {
                // Unlike the country and newsletter calls, which resolve null, this passes the
                // SDK's returned string through to JS.
                promise.resolve(obj);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void setCountry(String country, final Promise promise) {
        IdpUser currentUser = Idp.getSharedInstance().getUser();
        if (currentUser == null) {
            promise.reject(new Exception("Aborting update country: user is not logged in"));
            return;
        }
        currentUser.setCountry(country, new IdpResponseHandler<String>() {
            @Override
            public void onSuccess(String obj) {
                promise.resolve(null);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void subscribeToNewsletter(String newsletterId, final Promise promise) {
        IdpUser currentUser = Idp.getSharedInstance().getUser();
        if (currentUser == null) {
            promise.reject(new Exception("Aborting newsletter subscription: user is not logged in"));
            return;
        }
        // The Boolean result from the SDK is discarded, and JS only learns whether the call
        // succeeded or failed.
        currentUser.subscribeToNewsletter(newsletterId, new IdpResponseHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                promise.resolve(null);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void unsubscribeFromNewsletter(String newsletterId, final Promise promise) {
        IdpUser currentUser = Idp.getSharedInstance().getUser();
        if (currentUser == null) {
            promise.reject(new Exception("Aborting newsletter subscription cancellation: user is not logged in"));
            return;
        }
        currentUser.unsubscribeFromNewsletter(newsletterId, new IdpResponseHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                promise.resolve(null);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void minimalLiteRegister(String email, ReadableMap data, final Promise promise) {
        // toHashMap turns the ReadableMap, including any nested maps, into plain Java collections
        // for the SDK.
        HashMap<String, Object> dataAsMap = data.toHashMap();
        Idp.getSharedInstance().minimalLiteRegister(email, dataAsMap, new IdpResponseHandler<Void>() {
            @Override
            public void onSuccess(Void obj) {
                promise.resolve(null);
            }

            @Override
            public void onError(GigyaError error) {
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    @ReactMethod
    public void initGigya(String siteAPIKey, String env, String gigyaClientId, String gigyaClientSecret) throws Exception {
        Application application = this.getApplication();
        if (application == null) {
            throw new Exception("Couldn't initialize IDP SDK: Application is null");
        }
        Idp.getSharedInstance().fullyInitSdk(application, siteAPIKey, env, gigyaClientId, gigyaClientSecret);
        // The activity is read after the SDK is initialized and passed on even when it is null.
        Activity currentActivity = this.getCurrentActivity();
        Idp.getSharedInstance().setCurrentActivity(currentActivity);
    }

    @ReactMethod
    public void setWebviewParameters(ReadableMap parametersMap) throws Exception {
        // Every value is flattened to text. JS numbers arrive from toHashMap as Double, so 3 is
        // sent as "3.0", and true is sent as "true". A null, array or nested map value throws
        // before setAdditionalWebviewParameters is called, so none of the batch is applied.
        Map<String, Object> parameters = parametersMap.toHashMap();
        Map<String, String> parametersToSend = new HashMap<>();
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            if (
                    parameter.getValue() instanceof Boolean
                            || parameter.getValue() instanceof Integer
                            || parameter.getValue() instanceof Double
                            || parameter.getValue() instanceof Float
                            || parameter.getValue() instanceof String
            ) {
                parametersToSend.put(parameter.getKey(), parameter.getValue().toString());
            } else {
                throw new Exception("Unauthorized type as argument for key " + parameter.getKey());
            }
        }
        Idp.getSharedInstance().setAdditionalWebviewParameters(parametersToSend);
    }

    @ReactMethod
    public void isLogged(Promise promise) {
        // The login state is read once and resolved right away, with no SDK round trip.
        promise.resolve(Idp.getSharedInstance().isLogged());
    }

    @ReactMethod
    public void tryAutoLogin(final Promise promise) {
        Idp.getSharedInstance().tryAutoLogin(new IdpResponseHandler<Void>() {
            @Override
            public void onSuccess(Void obj) {
                promise.resolve(null);
            }

            @Override
            public void onError(GigyaError error) {
                Log.d(TAG, "An error occurred when auto login");
                promise.reject(new Exception(error.toString()));
            }
        });
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for an unknown name; that case
     * is logged and ignored. A null name makes valueOf throw NullPointerException, which falls
     * into the generic branch, so neither case reaches JS.
     */
    private void setFeature(String featureName, boolean shouldEnable) {
        try {
            IdpFeature feature = IdpFeature.valueOf(featureName);
            if (shouldEnable) {
                Idp.getSharedInstance().enableFeature(feature);
            } else {
                Idp.getSharedInstance().disableFeature(feature);
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Could not use " + featureName + " as an authorized parameter for enableFeature");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Could not enable feature " + featureName + ": unknown error: " + e.getMessage());
        }
    }

    @ReactMethod
    public void enableFeature(String featureName) {
        setFeature(featureName, true);
    }

    @ReactMethod
    public void disableFeature(String featureName) {
        setFeature(featureName, false);
    }

    @Override
    public void onLogin(GigyaAccount account) {
        Log.d(TAG, "login");
        // The login payload is built field by field from the account, not from an API response, so
        // only the fields the converter copies reach JS.
        sendEvent("login", GigyaApiResponseConverter.gigyaAccountToNativeMap(account));
    }

    @Override
    public void onLogout() {
        Log.d(TAG, "logout");
        // Logout and ready events carry no payload.
        sendEvent("logout", null);
    }

    @Override
    public void onReady() {
        Log.d(TAG, "ready");
        sendEvent("ready", null);
    }

    /**
     * Device events are global and not tied to a view, unlike the view manager's per-view events.
     * JS subscribes to them by name through the device event emitter.
     */
    private void sendEvent(String eventName, Object params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

}
