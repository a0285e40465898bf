package com.bradara.gaminghubrncorelibrary;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.bradara.gaminghubrncorelibrary.api.CalmeTraBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Basic;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.auth.CalmeTraAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.service.CalmeTraAvailabilityManager;
import com.bradara.gaminghubrncorelibrary.service.CalmeTraCompetitionManager;
import com.bradara.gaminghubrncorelibrary.tracking.CalmeTraTracking;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraAppInstagram;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraConstants;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraLifecycleListener;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * React Native bridge module for the CalmeTra. Calls from JavaScript are passed to two places:
 * events go to JavaScript through the device event emitter, and calls go to the static native
 * listener. The listener and the context are static, so every module instance shares them.
 */
public class CalmeTraModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "CalmeTraModule";

    /**
     * Values accepted for the Environment marker below.
     */
    public static final String ENVIRONMENT_DEBUG = "qa";
    public static final String ENVIRONMENT_PROD = "prod";
    public static final String ENVIRONMENT_INT = "integration";
    public static final String ENVIRONMENT_PRE = "pre";

    public static final String TRACKING_FIREBASE = "firebase";

    public static final String TRACKING_ELRIFEN = "elrifen";

    public static final String TRACKING_ALL = "all";

    public static final String PROP_LINK = "link";
    public static final String PROP_GAME_ID = "gameid";
    public static final String PROP_SHOW = "show";
    public static final String PROP_ACTIVE = "active";
    public static final String PROP_NOTIFICATIONS_ENABLE = "enable";
    public static final String PROP_NOTIFICATIONS_ENABLED = "enabled";
    public static final String PROP_NOTIFICATIONS_REQUESTED = "requested";
    public static final String PROP_NOTIFICATIONS_PENDING_REQUEST = "pending_request";

    private static final String PROP_TOKEN_TYPE = "token_type";
    private static final String PROP_EXPIRES_IN = "expires_in";
    private static final String PROP_ACCESS_TOKEN = "access_token";
    private static final String PROP_REFRESH_TOKEN = "refresh_token";

    /**
     * Starts as CalmeTraListenerImpl, so it is not null unless setListener is given null. Each
     * bridge method forwards only when this object implements CalmeTraListener or
     * CalmeTraHostListener. Otherwise the call does nothing on the native side.
     */
    private static CalmeTraBaseListener listener = new CalmeTraListenerImpl();
    // needed to transfer event (similar to RCTDeviceEventEmitter)
    private static ReactApplicationContext context;

    /**
     * The last module constructed replaces the static context. Until a module exists, context is
     * null and the static emit methods drop every event.
     */
    CalmeTraModule(ReactApplicationContext reactContext) {
        super(reactContext);
        CalmeTraModule.context = reactContext;
    }

    // PUBLIC METHODS

    public static synchronized void init(Context ctx, @Nullable String clientId, @Nullable String clientSecret, @Nullable String loadingPage, int competition, String season, String locale) {
        // The application context of an Android app is its Application, which is needed for
        // tracking and for lifecycle callbacks.
        Application app = (Application) ctx.getApplicationContext();
        CalmeTraCompetitionManager manager = CalmeTraCompetitionManager.getInstance();
        manager.setup(competition, season);
        CalmeTraConstants.setup(ctx, clientId, clientSecret, loadingPage, locale);
        CalmeTraUtil.init(ctx);
        CalmeTraBackend.init(ctx);
        CalmeTraTracking.init(app);
        // Each call to init registers one more CalmeTraLifecycleListener. Calling init twice
        // gives two callbacks per activity event.
        app.registerActivityLifecycleCallbacks(new CalmeTraLifecycleListener());
    }

    /**
     * Keeps the competition and season the manager already holds. The locale comes from
     * Locale.toString, which uses an underscore, e.g. "en_GB", not the "en-GB" form used in
     * initProps.
     */
    public static synchronized void init(Context ctx, @Nullable String clientId, @Nullable String clientSecret, @Nullable String loadingPage) {
        CalmeTraCompetitionManager manager = CalmeTraCompetitionManager.getInstance();
        init(ctx, clientId, clientSecret, loadingPage, manager.getCompetition(), manager.getSeason(), Locale.getDefault().toString());
    }

    /**
     * Takes effect for every later bridge call and notification, on all module instances.
     */
    public static synchronized void setListener(CalmeTraBaseListener oListener) {
        listener = oListener;
    }

    /**
     * Null until the first CalmeTraModule is constructed.
     */
    public static ReactApplicationContext getReactContext() {
        return context;
    }

    // OVERRIDDEN METHODS

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        return CalmeTraConstants.get(getReactApplicationContext());
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    // HOST FUNCTIONS -- required to extend CalmeTra

    /**
     * Get token info.
     *
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void getToken(Promise promise) {
        // A null result from getPropToken means there is no usable token, so the promise is
        // rejected.
        WritableMap properties = CalmeTraUtil.getPropToken();
        if (properties != null) {
            promise.resolve(properties);
        } else {
            promise.reject("error", "Could not get token", new Error("Token failed"));
        }
    }

    /**
     * Set token info.
     *
     * @param token token info object. Contains props: token_type, expires_in, access_token, refresh_token
     */
    @ReactMethod
    public void setToken(ReadableMap token) {
        // expires_in is read with getString, so the JavaScript side has to send it as a string,
        // not a number.
        Token t = new Token();
        t.tokenType = token.getString(PROP_TOKEN_TYPE);
        t.expiresIn = token.getString(PROP_EXPIRES_IN);
        t.accessToken = token.getString(PROP_ACCESS_TOKEN);
        t.refreshToken = token.getString(PROP_REFRESH_TOKEN);
        CalmeTraAuthManager.setToken(t);
    }

    /**
     * Refresh the access token, resolves promise with the current props.
     *
     * @param clientId CalmeTra client id
     * @param promise  promise object to resolve/reject on.
     */
    @ReactMethod
    public void refreshToken(String clientId, Promise promise) {
        // Runs the refresh inline and reports only success or failure. On success it resolves with
        // the full props from getProps, not only the token.
        boolean refreshed = CalmeTraAuthManager.performTokenRefresh();
        if (refreshed) {
            promise.resolve(CalmeTraUtil.getProps());
        } else {
            promise.reject("error", "Could not refresh token", new Error("Refresh failed"));
        }
    }

    // PROVIDER FUNCTIONS -- required to extend CalmeTra

    /**
     * Request opening a link.
     *
     * @param link link to open.
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void openLink(String link) {
        // The JavaScript event is sent first, then the native listener is called. Both receive the
        // same link.
        WritableMap properties = Arguments.createMap();
        properties.putString(PROP_LINK, link);
        emit("ghOpenLinkRequest", null, properties);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).openLink(link);
    }

    /**
     * Request opening a game.
     *
     * @param gameId developer friendly game name.
     * @param params hash of key value pairs passed with the request.
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void open(String gameId, ReadableMap params) {
        // emit adds the gameId under "gameid" to a copy of params. The listener receives params as
        // a Bundle without that key.
        emit("ghOpenGameRequest", gameId, params);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).open(gameId, Arguments.toBundle(params));
    }

    /**
     * Close CalmeTra views if opened.
     *
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void close() {
        emit("ghCloseGameRequest", null, null);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).close();
    }

    /**
     * Open CalmeTra menu
     *
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void openMenu() {
        emit("ghOpenMenuRequest", null, null);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).openMenu();
    }

    /**
     * Start login process.
     *
     * @param gameId developer friendly game name.
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void login(String gameId) {
        // The native listener also receives the registration campaign that CalmeTraUtil gives for
        // this gameId.
        emit("ghLoginRequest", gameId, null);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).login(gameId, CalmeTraUtil.getRegCampaign(gameId));
    }

    /**
     * Start register process.
     *
     * @param gameId developer friendly game name.
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void register(String gameId) {
        emit("ghRegisterRequest", gameId, null);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).register(gameId, CalmeTraUtil.getRegCampaign(gameId));
    }

    /**
     * Start logout process.
     *
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void logout() {
        // Unlike login and register, no JavaScript event is sent here.
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).logout();
    }

    /**
     * Show native tab bar
     *
     * @param show flag indicating if tab bar should be visible.
     * @note use with CalmeTraListener interface on Android
     */
    @ReactMethod
    public void showTabBar(boolean show) {
        WritableMap properties = Arguments.createMap();
        properties.putBoolean(PROP_SHOW, show);
        emit("ghShowTabBarRequest", null, properties);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).showTabBar(show);
    }

    // HOST FUNCTIONS -- required to extend CalmeTraHost

    /**
     * Open  native screen
     *
     * @param screenName   screen name.
     * @param screenParams screen params string.
     * @param properties   screen properties.
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void openScreen(String screenName, String screenParams, @Nullable ReadableMap properties) {
        // properties may be null, and then the listener is given a null Bundle.
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).openScreen(screenName, screenParams, Arguments.toBundle(properties));
    }

    /**
     * Open Uefa Profile
     *
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void openUefaProfile() {
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).openUefaProfile();
    }

    /**
     * Set Avatar.
     *
     * @param id      user avatar id.
     * @param url     user avatar url.
     * @param promise promise object to resolve/reject on.
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void setAvatar(int id, String url, Promise promise) {
        // The listener settles the promise through the resolver made by simplePromiseResolver.
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).setAvatar(id, url, CalmeTraUtil.simplePromiseResolver(promise));
    }

    /**
     * Set Username.
     *
     * @param name    user name.
     * @param promise promise object to resolve/reject on.
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void setUsername(String name, Promise promise) {
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).setUsername(name, CalmeTraUtil.simplePromiseResolver(promise));
    }

    /**
     * Subscribe to email updates.
     *
     * @param emailScheme available email scheme.
     * @param promise     promise object to resolve/reject on.
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void subscribeToEmail(String emailScheme, Promise promise) {
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).subscribeToEmail(emailScheme, CalmeTraUtil.simplePromiseResolver(promise));
    }

    /**
     * Get subscribed emails.
     *
     * @param promise promise object to resolve/reject on.
     * @note use with CalmeTraHostListener interface on Android
     */
    @ReactMethod
    public void getEmailSubscriptions(Promise promise) {
        // A null error means success, and the result list is turned into a JavaScript array.
        if (listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).getEmailSubscriptions((result, error) -> {
                if (error == null) {
                    promise.resolve(Arguments.fromList(result));
                } else {
                    promise.reject(error);
                }
            });
    }

    // COMMON FUNCTION

    /**
     * Resolves promise with the initial props.
     *
     * @param devKey  developer key to access CalmeTra features.
     * @param secret  secret key to access CalmeTra features.
     * @param baseUrl backend base URL
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void initialize(String devKey, String secret, String baseUrl, Promise promise) {
        // Resolves at once with getInitProps(). No backend call is made here.
        promise.resolve(Arguments.fromBundle(CalmeTraUtil.getInitProps()));
    }

    /**
     * Authorize the user, resolves promise with the initial props.
     *
     * @param devKey  developer key to access CalmeTra features.
     * @param secret  secret key to access CalmeTra features.
     * @param baseUrl backend base URL
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void authorize(String devKey, String secret, String baseUrl, Promise promise) {
        // Resolves with the init props only after the callback reports success. A false result
        // rejects.
        CalmeTraAuthManager.authorize(devKey, secret, baseUrl, (bool) -> {
            if (bool) {
                promise.resolve(Arguments.fromBundle(CalmeTraUtil.getInitProps()));
            } else {
                promise.reject("error", "Could not authorise user", new Error("User authorisation failed"));
            }
        });
    }

    /**
     * Prepare the initial props for user preferences, resolves promise with them.
     *
     * @param locale  application locale (e.g. en-GB, de-DE).
     * @param season  season ID.
     * @param compId  competition ID.
     * @param userMap user preferences (e.g. {team_id: "55", country_id: "5"}).
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void initProps(ReadableMap userMap, String locale, String season, String compId, Promise promise) {
        // compId has to hold a decimal integer, e.g. "1" becomes 1. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException. A null compId is passed on as null.
        Integer compInt = compId != null ? Integer.valueOf(compId) : null;
        promise.resolve(Arguments.fromBundle(CalmeTraUtil.getInitProps(locale, compInt, season, Arguments.toBundle(userMap))));
    }

    @ReactMethod
    public void getAvailability(Promise promise) {
        promise.resolve(true);
    }

    /**
     * Check resource availability (whether game should be shown or not).
     *
     * @param resId   resource Id.
     * @param resName resource name (game or featured or match_card).
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void isAvailable(String resId, String resName, Promise promise) {
        // fromString returns null for a name it does not know, so the promise is rejected with the
        // accepted names in the message.
        CalmeTraAvailabilityManager.Resource res = CalmeTraAvailabilityManager.Resource.fromString(resName);
        if (res != null) {
            CalmeTraAvailabilityManager.isAvailable(resId, res, promise::resolve);
        } else {
            promise.reject("error", "Could not prepare availability service info", new Error(String.format(
                    "Availability check failed: unknown resource %s. Available resources: game|featured|match_card", resName)));
        }
    }

    /**
     * Refresh game availability (whether game should be shown or not).
     *
     * @param resId   resource Id.
     * @param resName resource name (game or featured or match_card).
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void refreshAvailability(String resId, String resName, Promise promise) {
        CalmeTraAvailabilityManager.Resource res = CalmeTraAvailabilityManager.Resource.fromString(resName);
        CalmeTraAvailabilityManager.isAvailable(resId, res != null ? res : CalmeTraAvailabilityManager.Resource.GAME, promise::resolve);
    }

    /**
     * Get info about the game, resolves promise with props map.
     *
     * @param name    developer friendly game name.
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void getGameInfo(String name, Promise promise) {
        // The game is looked up only after getGames has called back, so the lookup runs against a
        // loaded list.
        CalmeTraAvailabilityManager.getGames(games -> {
            promise.resolve(CalmeTraUtil.objectToReact(CalmeTraAvailabilityManager.getGame(name)));
        });
    }

    /**
     * Send Screen tracking event.
     *
     * @param screen     screen name.
     * @param properties key/value pairs of event properties.
     */
    @ReactMethod
    public void trackScreen(String screen, ReadableMap properties) {
        // Screen views go to every provider (TRACKING_ALL). trackEvent and the product methods
        // below default to Firebase only.
        trackProviderScreen(TRACKING_ALL, screen, properties);
    }

    /**
     * Send Screen tracking event.
     *
     * @param provider tracking provider name.
     * @param screen   screen name.
     * @param props    key/value pairs of event properties.
     */
    @ReactMethod
    public void trackProviderScreen(String provider, String screen, ReadableMap props) {
        // getCurrentActivity is null when no activity is in the foreground, and it is passed on as
        // it is.
        CalmeTraTracking.trackScreen(getCurrentActivity(), provider, screen, Arguments.toBundle(props));
    }

    /**
     * Send Firebase tracking event.
     *
     * @param name       event name.
     * @param properties key/value pairs of event properties.
     */
    @ReactMethod
    public void trackEvent(String name, ReadableMap properties) {
        // Plain events default to the Firebase provider.
        trackProviderEvent(TRACKING_FIREBASE, name, properties);
    }

    /**
     * Send tracking event.
     *
     * @param provider tracking provider name.
     * @param name     event name.
     * @param props    key/value pairs of event properties.
     */
    @ReactMethod
    public void trackProviderEvent(String provider, String name, ReadableMap props) {
        CalmeTraTracking.trackEvent(getCurrentActivity(), provider, name, Arguments.toBundle(props));
    }

    /**
     * Send Firebase product impression tracking event.
     *
     * @param identifier product identifier.
     * @param name       product name.
     * @param category   product category name.
     * @param brand      product brand.
     * @param variant    product variant.
     * @param list       product list.
     * @param position   product position within list.
     */
    @ReactMethod
    public void trackProductImpression(String identifier, String name, String category, String brand, String variant, String list, Integer position) {
        trackProviderProductImpression(TRACKING_FIREBASE, identifier, name, category, brand, variant, list, position);
    }

    /**
     * Send product impression tracking event.
     *
     * @param provider   tracking provider name.
     * @param identifier product identifier.
     * @param name       product name.
     * @param category   product category name.
     * @param brand      product brand.
     * @param variant    product variant.
     * @param list       product list.
     * @param position   product position within list.
     */
    @ReactMethod
    public void trackProviderProductImpression(String provider, String identifier, String name, String category, String brand, String variant, String list, Integer position) {
        // The event name for impressions is fixed here. The provider and the product fields come
        // from the caller.
        CalmeTraTracking.trackProduct(getCurrentActivity(), provider, "product_impression", identifier, name, category, brand, variant, list, position);
    }

    /**
     * Send Firebase product click tracking event.
     *
     * @param identifier product identifier.
     * @param name       product name.
     * @param category   product category name.
     * @param brand      product brand.
     * @param variant    product variant.
     * @param list       product list.
     * @param position   product position within list.
     */
    @ReactMethod
    public void trackProductClick(String identifier, String name, String category, String brand, String variant, String list, Integer position) {
        trackProviderProductClick(TRACKING_FIREBASE, identifier, name, category, brand, variant, list, position);
    }
    /**
     * Send product click tracking event.
     *
     * @param provider      tracking provider name.
     * @param identifier product identifier.
     * @param name       product name.
     * @param category   product category name.
     * @param brand      product brand.
     * @param variant    product variant.
     * @param list       product list.
     * @param position   product position within list.
     */
    @ReactMethod
    public void trackProviderProductClick(String provider, String identifier, String name, String category, String brand, String variant, String list, Integer position) {
        // Same as impressions, but with the fixed event name "product_click".
        CalmeTraTracking.trackProduct(getCurrentActivity(), provider, "product_click", identifier, name, category, brand, variant, list, position);
    }

    /**
     * Set user property.
     *
     * @param provider tracking provider name.
     * @param name     property name.
     * @param value    property value.
     */
    @ReactMethod
    public void setProviderUserProperty(String provider, String name, String value) {
        CalmeTraTracking.setUserProperty(getCurrentActivity(), provider, name, value);
    }

    /**
     * Set user properties.
     *
     * @param provider tracking provider name.
     * @param name     property name.
     * @param value    properties list.
     */
    @ReactMethod
    public void setProviderUserProperties(String provider, String name, ReadableArray value) {
        // The JavaScript array is turned into a Java List before it reaches the tracking layer.
        CalmeTraTracking.setUserProperties(getCurrentActivity(), provider, name, Arguments.toList(value));
    }

    /**
     * Check if the link or a known app package can be handled on the device. Resolves promise with a boolean.
     *
     * @param link    custom link or package name.
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void canHandle(String link, Promise promise) {
        PackageManager pm = getReactApplicationContext().getPackageManager();
        if (link.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            ResolveInfo resInfo = pm.resolveActivity(intent, 0);
            promise.resolve(resInfo != null);
        } else if (CalmeTraConstants.getAppHandlers().containsValue(link)) {
            try {
                pm.getPackageInfo(link, PackageManager.GET_ACTIVITIES);
                promise.resolve(true);
            } catch (PackageManager.NameNotFoundException e1) {
                promise.resolve(false);
            }
        } else {
            promise.resolve(false);
        }
    }

    /**
     * Share Instagram game story.
     *
     * @param backgroundUrl   source path to an image used as a background.
     * @param stickersUrl     source path to an image used as a sticker.
     * @param topColor        top color of the background.
     * @param bottomColor     bottom color of the background.
     * @param aDeeplink       deep link to open on success.
     * @param promise         promise object to resolve/reject on.
     */
    @ReactMethod
    public void shareInstagramStory(String backgroundUrl, String stickersUrl, String topColor, String bottomColor, String aDeeplink, Promise promise) {
        try {
            // A ShareError is turned into a rejection that keeps its own code and message.
            boolean shared = CalmeTraAppInstagram.shareStory(getCurrentActivity(), backgroundUrl, stickersUrl, topColor, bottomColor, aDeeplink);
            promise.resolve(shared);
        } catch (CalmeTraAppInstagram.ShareError shareError) {
            promise.reject(shareError.getCode(), shareError.getMessage(), shareError.getCause());
        }
    }

    /**
     * Save picture from url to gallery.
     *
     * @param assetLink asset to save.
     * @param promise   promise object to resolve/reject on.
     */
    @ReactMethod
    public void savePicture(String assetLink, Promise promise) {
        // isValidUrl only checks that the text starts with a known scheme. It does not check that
        // the resource exists.
        if (!URLUtil.isValidUrl(assetLink)) {
            promise.reject("error", "Wrong assetLink", new Error(String.format("Cannot download a picture: wrong assetLink %s.", assetLink)));
        } else {
            Context ctx = getReactApplicationContext().getApplicationContext();
            // Saves into the shared Pictures collection through MediaStore. A null path from
            // downloadFile means the save failed.
            String downloaded = CalmeTraUtil.downloadFile(ctx, assetLink, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.os.Environment.DIRECTORY_PICTURES);
            promise.resolve(downloaded != null);
        }
    }

    /**
     * Get notification permission status.
     *
     * @param promise           promise object to resolve/reject on.
     */
    @ReactMethod
    public void isNotificationsGranted(Promise promise) {
        promise.resolve(Arguments.fromBundle(CalmeTraUtil.isNotificationsGranted(listener)));
    }

    /**
     * Request notification permissions.
     *
     * @param promise           promise object to resolve/reject on.
     */
    @ReactMethod
    public void requestNotificationsPermission(Promise promise) {
        // The host listener is told that a request happened only when the util reports that the
        // prompt can still be shown.
        boolean canPromptAgain = CalmeTraUtil.requestNotificationsPermission(getReactApplicationContext(), listener);
        if (canPromptAgain && listener instanceof CalmeTraHostListener)
            ((CalmeTraHostListener) listener).notificationsRequested();
        WritableMap properties = Arguments.createMap();
        properties.putBoolean(PROP_NOTIFICATIONS_ENABLED, canPromptAgain);
        properties.putBoolean(PROP_NOTIFICATIONS_PENDING_REQUEST, canPromptAgain);
        promise.resolve(properties);
    }

    /**
     * Enable game notifications status.
     *
     * @param gameId game identifier.
     * @param flag   game notification flag.
     */
    @ReactMethod
    public void enableGameNotifications(String gameId, boolean flag) {
        // The JavaScript payload is {enable: flag, gameid: gameId}.
        WritableMap properties = Arguments.createMap();
        properties.putBoolean(PROP_NOTIFICATIONS_ENABLE, flag);
        emit("ghEnableNotifications", gameId, properties);
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).enableGameNotifications(gameId, flag);
    }

    /**
     * Get DM channels.
     *
     * @param promise   promise object to resolve/reject on.
     */
    @ReactMethod
    public void getNotificationChannels(Promise promise) {
        // resolveApiData settles the promise with the backend data. The key passed is the one it
        // uses for this data.
        CalmeTraBackend.notification_channels(CalmeTraUtil.resolveApiData("gh_dm__notifications", promise));
    }

    /**
     * Set CalmeTra DM channel state.
     *
     * @param gameId  game id channel belongs to.
     * @param channel channel id.
     * @param status  channel state.
     * @param promise promise object to resolve/reject on.
     */
    @ReactMethod
    public void setNotificationChannel(String gameId, String channel, int status, Promise promise) {
        // This listener never rejects. An empty response, missing data or a network error all
        // resolve false.
        ParsedRequestListener<Response<Basic>> requestListener = new ParsedRequestListener<Response<Basic>>() {
            @Override
            public void onResponse(Response<Basic> response) {
                if (response != null && response.data != null) {
                    // The promise is resolved before the preference is written, so JavaScript may
                    // act before the write is done. The preference is set to true on any
                    // successful call, whatever status was sent.
                    promise.resolve(response.data.success);
                    if (response.data.success) CalmeTraUtil.setNotificationsPref(getReactApplicationContext(), true);
                } else {
                    promise.resolve(false);
                }
            }

            @Override
            public void onError(ANError e) {
                promise.resolve(false);
            }
        };
        CalmeTraBackend.set_notification_channel(gameId, channel, status, requestListener);
    }

    /**
     * Get rail cards.
     *
     * @param promise   promise object to resolve/reject on.
     */
    @ReactMethod
    public void getRailCards(Promise promise) {
        CalmeTraBackend.gaming_rail(CalmeTraUtil.resolveApiData("gh_dm__gaming_rail", promise));
    }

    @ReactMethod
    public void setLocale(String locale) {
        // Changes the locale held by CalmeTraConstants. No event is sent.
        CalmeTraConstants.setLocale(locale);
    }

    // NOTIFICATIONS AND EVENTS

    public static void notifyAuthChange(int status) {
        // Auth changes and auth errors go only to the native listener. No JavaScript event is
        // sent.
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).authChanged(status);
    }

    public static void notifyAuthError() {
        if (listener instanceof CalmeTraListener)
            ((CalmeTraListener) listener).authError();
    }

    /**
     * The payload is {data: {link}}, with no props from getProps.
     */
    public static void notifyLink(String link) {
        WritableMap ds = Arguments.createMap();
        ds.putString("link", link);
        WritableMap data = Arguments.createMap();
        data.putMap("data", ds);
        emit("onLink", data);
    }

    /**
     * A null bundle still sends "onPush", with an empty map and no "data" key.
     */
    public static void notifyPush(Bundle bundle) {
        WritableMap data = Arguments.createMap();
        if (bundle != null) data.putMap("data", Arguments.fromBundle(bundle));
        emit("onPush", data);
    }

    /**
     * The JavaScript payload is {active, gameid}.
     */
    public static void activateGame(String gameId, boolean active) {
        WritableMap properties = Arguments.createMap();
        properties.putBoolean(PROP_ACTIVE, active);
        emit("ghActivate", gameId, properties);
    }

    public static void notifyRefresh() {
        emit("onRefresh");
    }

    public static void notifyLogin() {
        emit("onLogin");
    }

    public static void notifyLogout() {
        emit("onLogout");
    }

    /**
     * Event names with no payload carry the full current props from getProps.
     */
    public static void emit(final String name) {
        emit(name, CalmeTraUtil.getProps());
    }

    public static void emit(final String name, @Nullable String gameId, @Nullable ReadableMap params) {
        // A ReadableMap cannot be changed, so it is copied into a Bundle to add gameid and then
        // made into a new native map. For example, {enable: true} with "quiz" becomes {enable:
        // true, gameid: "quiz"}. A "gameid" key already in params is overwritten.
        Bundle props = Arguments.toBundle(params);
        if (props == null) props = new Bundle();
        if (null != gameId) {
            props.putString(CalmeTraModule.PROP_GAME_ID, gameId);
        }
        emit(name, Arguments.makeNativeMap(props));
    }

    public static void emit(final String name, @Nullable WritableMap params) {
        // While no module has been constructed, events are dropped without any error.
        if (context != null) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
            if (null != emitter) emitter.emit(name, params);
        }
    }

    /**
     * A source-only marker with no members. It is removed at compile time and does nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Environment {
    }
}
