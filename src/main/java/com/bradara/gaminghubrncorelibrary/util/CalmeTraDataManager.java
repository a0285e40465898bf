/*
 * Persists JSON text for three fixed keys in the SharedPreferences returned by CalmeTraUtil.getSP.
 * The JSONObject and JSONArray put overloads serialise to a string and defer to the string put.
 * getObject and getArray parse what get returns, so a value stored as a plain string must be valid
 * JSON of the matching kind to read back.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalmeTraDataManager {
    
    /**
     * With SOURCE retention the key set is checked only by lint at build time; any string still
     * works at runtime.
     */
    @StringDef({
            GAMES,
            GAMING_RAIL,
            NOTIFICATIONS
    })
    
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key { }
    
    public static final String GAMES = "gh_dm__games";
    public static final String GAMING_RAIL = "gh_dm__gaming_rail";
    public static final String NOTIFICATIONS = "gh_dm__notifications";
    
    public static void put(@Key String key, String data) {
        SharedPreferences.Editor sp = CalmeTraUtil.getSP().edit();
        
        // If data is null, remove the key
        if (data == null) {
            // A null value deletes the key, which the JSON overloads also reach when passed null.
            sp.remove(key);
        } else {
            sp.putString(key, data);
        }
        
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the change.
        sp.apply();
    }
    
    public static void put(@Key String key, JSONObject data) {
        put(key, (data == null) ? null : data.toString());
    }
    
    public static void put(@Key String key, JSONArray data) {
        put(key, (data == null) ? null : data.toString());
    }
    
    public static JSONObject getObject(@Key String key) {
        try {
            String json = get(key);
            
            if (!TextUtils.isEmpty(json)) {
                return new JSONObject(json);
            }
        } catch (JSONException e) {
            return null;
        }
        
        return null;
    }
    
    public static JSONArray getArray(@Key String key) {
        try {
            String json = get(key);

            if (!TextUtils.isEmpty(json)) {
                return new JSONArray(json);
            }
        } catch (JSONException e) {
            return null;
        }

        return null;
    }
    
    public static String get(@Key String key) {
        return CalmeTraUtil.getSP().getString(key, null);
    }
}
