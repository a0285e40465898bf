/*
 * Builds the nested map of constants returned by get: event names, request-to-action names, app
 * handler package ids, tracking provider names and a runtime config map. The config map is one
 * static HashMap, created lazily by getConfig on the first call with a non-null context and then
 * filled in by setup and setLocale. Later get calls return that same instance, so those edits show
 * up there. setup, or getConfig with a context, must run before setLocale, because setLocale
 * writes into config without creating it.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.annotation.Nullable;

public class CalmeTraConstants {

    // EVENTS

    public static final String EVENT_LINK = "onLink";
    public static final String EVENT_PUSH = "onPush";
    public static final String EVENT_LOGIN = "onLogin";
    public static final String EVENT_LOGOUT = "onLogout";
    public static final String EVENT_REFRESH = "onRefresh";
    public static final String EVENT_APP_SETTINGS_RETURN = "ghOnAppSystemSettingsReturn";

    public static final String EVENT_ACTIVATE_NAME = "onActivate";
    public static final String EVENT_ACTIVATE = "ghActivate";

    // REQUESTS
    public static final String ACTION_OPEN = "ghOpenGameRequest";
    public static final String ACTION_CLOSE = "ghCloseGameRequest";
    public static final String ACTION_REGISTER = "ghRegisterRequest";
    public static final String ACTION_LOGIN = "ghLoginRequest";
    public static final String ACTION_OPEN_LINK = "ghOpenLinkRequest";
    public static final String ACTION_MENU = "ghOpenMenuRequest";
    public static final String ACTION_SHOW_TAB_BAR = "ghShowTabBarRequest";
    public static final String ACTION_ENABLE_GAME_NOTIFICATIONS = "ghEnableNotifications";
    
    // APP HANDLERS
    public static final String HANDLER_INSTRAGRAM_APP_ID = "com.instagram.android";
    
    // PROPERTY PLACEHOLDERS
    public static final String PROP_PLACEHOLDER_SOURCE = "source";
    public static final String PROP_PLACEHOLDER_BACKGROUND = "background";
    public static final String PROP_PLACEHOLDER_TITLE_STYLE = "titleFont";
    public static final String PROP_PLACEHOLDER_SUBTITLE_STYLE = "subtitleFont";
    
    // CONFIG
    public static final String APP_VERSION = "app_version";
    public static final String APP_ID = "app_id";
    public static final String CLIENT_ID = "client_id";

    public static final String ENVIRONMENT = "environment";
    public static final String LANGUAGE = "language";
    public static final String TIMEZONE = "timezone";
    public static final String LOCALE = "locale";

    // LISTS
    private static final String EVENTS = "events";
    private static final String REQUESTS = "requests";
    private static final String CONFIG = "config";
    private static final String APP_HANDLERS = "appHandlers";
    private static final String TRACKING_PROVIDERS = "trackingProviders";

    // REQUEST NAMES
    private static final String REQUEST_OPEN_LINK = "openLink";
    private static final String REQUEST_OPEN = "open";
    private static final String REQUEST_CLOSE = "close";
    private static final String REQUEST_MENU = "menu";
    private static final String REQUEST_LOGIN = "login";
    private static final String REQUEST_REGISTER = "register";
    private static final String REQUEST_SHOW_TAB_BAR = "showTabBar";
    private static final String REQUEST_ENABLE_GAME_NOTIFICATIONS = "enableGameNotifications";

    private static final String HANDLER_INSTRAGRAM = "instagram";
    
    /**
     * Only the first two characters of a locale are checked against this list; index 0, "en", is
     * the fallback language.
     */
    private static final List<String> SUPPORTED_LOCALES = Arrays.asList("en", "de", "es", "fr", "it",
            "pt", "ru");
    
    /**
     * Shared by all callers and never reset; it stays null until getConfig first receives a
     * non-null context.
     */
    private static Map<String, String> config;

    /**
     * Each call builds fresh event, request, handler and provider maps, but the config entry is
     * the shared static map itself, not a copy.
     */
    public static Map<String, Object> get(Context context) {

        Map<String, Object> constants = new HashMap<>();
        constants.put(CONFIG, getConfig(context));
        constants.put(EVENTS, getEvents());
        constants.put(REQUESTS, getRequests());
        constants.put(APP_HANDLERS, getAppHandlers());
        constants.put(TRACKING_PROVIDERS, getTrackingProviders());

        return constants;
    }

    /**
     * A null env, clientId or appVersion leaves whatever config already holds. So the environment
     * stays "prod" unless one is given, and client_id and app_version stay absent until supplied
     * once.
     */
    public static void setup(Context context, @Nullable String env, @Nullable String clientId, @Nullable String appVersion, String locale) {

        // Called only to create config. The first call needs a non-null context, since the puts
        // below use config directly.
        getConfig(context);

        // Config with nullable values

        if (env != null) {
            config.put(ENVIRONMENT, env);
        }
        if (clientId != null) {
            config.put(CLIENT_ID, clientId);
        }
        if (appVersion != null) {
            config.put(APP_VERSION, appVersion);
        }
        
        // Locale
        setLocale(locale);
    }

    private static Map<String, String> getEvents() {

        HashMap<String, String> events = new HashMap<>();
        events.put(EVENT_LINK, EVENT_LINK);
        events.put(EVENT_PUSH, EVENT_PUSH);
        events.put(EVENT_LOGIN, EVENT_LOGIN);
        events.put(EVENT_LOGOUT, EVENT_LOGOUT);
        events.put(EVENT_REFRESH, EVENT_REFRESH);

        // The only entry whose value differs from its key: onActivate is exposed as ghActivate.
        events.put(EVENT_ACTIVATE_NAME, EVENT_ACTIVATE);
        events.put(EVENT_APP_SETTINGS_RETURN, EVENT_APP_SETTINGS_RETURN);

        return events;
    }

    private static Map<String, String> getRequests() {

        HashMap<String, String> requests = new HashMap<>();
        // Keys are the short request names and values are the action strings, e.g. "open" maps to
        // ghOpenGameRequest.
        requests.put(REQUEST_OPEN_LINK, ACTION_OPEN_LINK);
        requests.put(REQUEST_OPEN, ACTION_OPEN);
        requests.put(REQUEST_CLOSE, ACTION_CLOSE);
        requests.put(REQUEST_MENU, ACTION_MENU);
        requests.put(REQUEST_LOGIN, ACTION_LOGIN);
        requests.put(REQUEST_REGISTER, ACTION_REGISTER);
        requests.put(REQUEST_SHOW_TAB_BAR, ACTION_SHOW_TAB_BAR);
        requests.put(REQUEST_ENABLE_GAME_NOTIFICATIONS, ACTION_ENABLE_GAME_NOTIFICATIONS);

        return requests;
    }

    public static Map<String, String> getAppHandlers() {

        HashMap<String, String> handlers = new HashMap<>();
        // Maps "instagram" to the same package id that shareStory grants sticker read permission
        // to.
        handlers.put(HANDLER_INSTRAGRAM, HANDLER_INSTRAGRAM_APP_ID);

        return handlers;
    }

    private static Map<String, String> getTrackingProviders() {

        HashMap<String, String> providers = new HashMap<>();
        // Every provider name maps to itself.
        providers.put("all", "all");
        providers.put("firebase", "firebase");
        providers.put("elrifen", "elrifen");

        return providers;
    }

    public static Map<String, String> getConfig(@Nullable Context context) {
        
        Context mContext = context;
    
        // Once config exists the context is ignored. If config is unbuilt and the context is null,
        // null is returned.
        if (config == null && mContext != null) {
            config = new HashMap<>();
        
            config.put(APP_ID, mContext.getApplicationContext().getPackageName());
            config.put(ENVIRONMENT, "prod");
            // The timezone is read once at creation, so a later change of the device default zone
            // is not reflected here.
            config.put(TIMEZONE, TimeZone.getDefault().getID());
        }
    
        return config;
    }
    
    public static void setLocale(String _locale) {
        // Shorter strings change nothing. Example: "pt_BR" gives language "pt" and locale "pt_BR";
        // "nl_NL" gives language "en" because "nl" is not listed, while locale still stores
        // "nl_NL".
        if (_locale.length() >= 2) {
        
            String language = _locale.substring(0, 2);
            language = (SUPPORTED_LOCALES.contains(language) ? language : SUPPORTED_LOCALES.get(0));
        
            config.put(LANGUAGE, language);
            config.put(LOCALE, _locale);
        }
    }
}
