/*
 * React Native module named "InitialisationBridge" that lets JavaScript store string settings in
 * the app's default SharedPreferences and read them back as module constants. getConstants returns
 * each key listed in Keys.getAll with its stored value, or an empty string when it is unset. The
 * context lives in a static field set by the constructor, so the static helpers that read
 * preferences work only after a module instance has been created.
 */
package com.welbenex.initialisationbridge;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class InitialisationBridgeModule extends ReactContextBaseJavaModule {
    private static final String REACT_CLASS = "InitialisationBridge";
    /**
     * Static and overwritten by each new instance, so static callers use the context of the most
     * recently created module.
     */
    private static ReactApplicationContext reactContext;

    InitialisationBridgeModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Nonnull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Returns the preference key name, not the stored value.
     */
    public static String getApiConfigKey() {
        return Keys.API_ENVIRONMENT;
    }

    /**
     * Only the exact string "true" counts as enabled; an unset value or any other text gives
     * false.
     */
    public static boolean isAppCenterEnabled(){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(reactContext);
        String appCenter = sharedPreferences.getString(Keys.APP_CENTER, "");
        if("true".equals(appCenter)) {
            return true;
        }
        return false;
    }

    public static String getLanguageKey() {
        return Keys.LANGUAGE;
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(reactContext);
        for (String key : Keys.getAll()) {
            String preferenceValue = sharedPreferences.getString(key, "");
            constants.put(key, preferenceValue);
        }

        return constants;
    }

    /**
     * Every setter stores its value as a string; apply updates the in-memory preferences
     * immediately and writes to disk in the background.
     */
    private static void setPreferenceValue(String key, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(reactContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @ReactMethod
    public void setLanguage(String language) {
        setPreferenceValue(Keys.LANGUAGE, language);
    }

    @ReactMethod
    public void setFeatureFlags(String featureFlags) {
        setPreferenceValue(Keys.FEATURE_FLAGS, featureFlags);
    }

    @ReactMethod
    public void setApiEnvironment(String apiEnvironment) {
        setPreferenceValue(Keys.API_ENVIRONMENT, apiEnvironment);
    }

    @ReactMethod
    public void setThemeContrast(String themeContrast) {
        setPreferenceValue(Keys.THEME_CONTRAST, themeContrast);
    }

    @ReactMethod
    public void setCompetitionTheme(String competitionTheme) {
        setPreferenceValue(Keys.COMPETITION_THEME, competitionTheme);
    }

    @ReactMethod
    public void setAppCenterEnabled(String isAppCenterEnabled) {
        // Stored as text; isAppCenterEnabled treats only "true" as enabled.
        setPreferenceValue(Keys.APP_CENTER, isAppCenterEnabled);
    }

    @ReactMethod
    public void setLiveMatchApiEnabled(String isLiveMatchApiEnabled) {
        setPreferenceValue(Keys.IS_LIVE_MATCH_API_ENABLED, isLiveMatchApiEnabled);
    }

    @ReactMethod
    public void setAnalyticsInspectorUrl(String analyticsInspectorUrl) {
        setPreferenceValue(Keys.ANALYTICS_INSPECTOR_URL, analyticsInspectorUrl);
    }

    @ReactMethod
    public void setShowTabsEverywhere(String showTabsEverywhere) {
        setPreferenceValue(Keys.SHOW_TABS_EVERYWHERE, showTabsEverywhere);
    }

    /**
     * Preference key names shared by the setters and getConstants.
     */
    private static class Keys {
        static final String LANGUAGE = "language";
        static final String API_ENVIRONMENT = "apiEnvironment";
        static final String THEME_CONTRAST = "themeContrast";
        static final String FEATURE_FLAGS = "featureFlags";
        static final String COMPETITION_THEME = "competitionTheme";
        static final String APP_CENTER = "appCenter";
        static final String IS_LIVE_MATCH_API_ENABLED = "liveMatchApiEnabled";
        static final String ANALYTICS_INSPECTOR_URL = "analyticsInspectorUrl";
        static final String SHOW_TABS_EVERYWHERE = "showTabsEverywhere";

        /**
         * A key is exported in getConstants only if it appears in this array.
         */
        static String[] getAll() {
            return new String[]{
                    LANGUAGE,
                    API_ENVIRONMENT,
                    THEME_CONTRAST,
                    FEATURE_FLAGS,
                    COMPETITION_THEME,
                    APP_CENTER,
                    IS_LIVE_MATCH_API_ENABLED,
                    ANALYTICS_INSPECTOR_URL,
                    SHOW_TABS_EVERYWHERE
            };
        }
    }
}
