/*
 * Bridges native app state to React Native and handles a few device tasks. It builds the initial
 * props that React screens receive (environment, language, signed-in user, token, competition) and
 * converts Gson-serializable objects and org.json trees into React WritableMap and WritableArray
 * values. It also wraps API listeners so they settle Promises with cached fallbacks, downloads
 * files into MediaStore or a FileProvider cache, and handles notification settings and the
 * one-time upload of notification channel preferences to tracking. getPropUser, getPropToken,
 * listToReact, objectToReact and resolveApiData all route through the two jsonToReact converters.
 * The only mutable state is one SharedPreferences instance set by init, and setNotificationsPref
 * needs it to be set first.
 */
package com.bradara.gaminghubrncorelibrary.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.bradara.calmetra.core.library.model.Avatar;
import com.bradara.gaminghubrncorelibrary.CalmeTraBaseListener;
import com.bradara.gaminghubrncorelibrary.CalmeTraHostListener;
import com.bradara.gaminghubrncorelibrary.CalmeTraListener;
import com.bradara.gaminghubrncorelibrary.R;
import com.bradara.gaminghubrncorelibrary.api.CalmeTraBackend;
import com.bradara.gaminghubrncorelibrary.auth.CalmeTraAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.service.CalmeTraCompetitionManager;
import com.bradara.gaminghubrncorelibrary.tracking.CalmeTraTracking;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.CRC32;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalmeTraUtil {

    /**
     * Preference key for a flag that setNotificationsPref sets once channel subscriptions have
     * been sent, so later calls skip the request unless forced.
     */
    public static final String SHARED_PREF_NOTIFICATION_PREF_SENT = "gh_shared_pref_notification_pref_sent";

    private static final String SHARED_PREFS_FILENAME = "gh_lib_file1";
    public static final String SHARED_PREFS_TOKEN = "shared_prefs_auth_token";
    public static final String SHARED_PREFS_USER = "shared_prefs_auth_user";

    public static final String PROP_DATA = "data";

    private static final String PROP_ENVIRONMENT = "environment";
    private static final String PROP_LANGUAGE = "language";
    private static final String PROP_USER = "user";
    private static final String PROP_LIST = "list";
    private static final String PROP_INDEX = "index";
    private static final String PROP_COMPETITION = "competition";
    private static final String PROP_SEASON = "season";
    private static final String PROP_BRAND = "brand";
    private static final String PROP_COMP_TRACKING_NAME = "competitionTrackingName";
    private static final String PROP_COMP_TRACKING_SEASON = "competitionTrackingYear";

    private static final String PROP_USER_ID = "user_id";
    private static final String PROP_UEFA_USER_ID = "uefa_user_id";
    private static final String PROP_ACCESS_TOKEN = "access_token";
    private static final String PROP_AVATAR_ID = "avatar_id";
    private static final String PROP_AVATAR_URL = "avatar_url";

    /**
     * Format patterns for React module names, with %s replaced by the module given to the getters
     * below.
     */
    private static final String MODULE_GAME = "Games/%s";
    private static final String MODULE_CARD = "Games/%s/card";
    private static final String MODULE_MATCH_CARD = "Games/%s/matchcard";

    /**
     * Stays null until init runs; getSP and setNotificationsPref read it directly with no null
     * check.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Idempotent: only the first call opens the file, so later contexts are ignored. The
     * synchronized modifier stops two threads from both seeing null and assigning.
     */
    public static synchronized void init(final Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns null if init has not been called.
     */
    public static SharedPreferences getSP() {
        return sharedPreferences;
    }

    public static WritableMap getProps() {
        return getProps(null, null, null);
    }

    /**
     * Reads environment and language from the config map and adds the user props, the optional
     * list and index, and competition details taken from the CalmeTraCompetitionManager singleton.
     */
    public static WritableMap getProps(final String list, final Integer index, final String brand) {
        final Map<String, String> config = CalmeTraConstants.getConfig(null);
        final WritableMap props = Arguments.createMap();

        props.putString(PROP_ENVIRONMENT, config.get(PROP_ENVIRONMENT));
        props.putString(PROP_LANGUAGE, config.get(PROP_LANGUAGE));
        props.putMap(PROP_USER, getPropUser());

        // An empty or null list and a null index are left out of the map entirely rather than
        // stored as empty or null values.
        if (!TextUtils.isEmpty(list)) {
            props.putString(PROP_LIST, list);
        }

        if (index != null) {
            props.putInt(PROP_INDEX, index);
        }

        final CalmeTraCompetitionManager mgr = CalmeTraCompetitionManager.getInstance();
        final int competition = mgr.getCompetition();
        final String competitionName = CalmeTraCompetitionManager.getCompetitionName(competition);

        props.putInt(PROP_COMPETITION, competition);
        props.putString(PROP_SEASON, mgr.getSeason());
        // Brand falls back to the competition name when no brand is given, so the brand key is
        // always derived from some value.
        props.putString(PROP_BRAND, TextUtils.isEmpty(brand) ? competitionName : brand);
        props.putString(PROP_COMP_TRACKING_NAME, competitionName);
        props.putString(PROP_COMP_TRACKING_SEASON, CalmeTraCompetitionManager.getCompetitionSeason(competition));

        return props;
    }

    public static Bundle getInitProps() {
        return getInitProps(null, null, null, null);
    }

    public static Bundle getInitProps(final Bundle data) {
        return getInitProps(null, null, null, data);
    }

    /**
     * Converts the WritableMap from getProps into a Bundle and nests the optional caller data
     * under the "data" key. For example, getInitProps(data) gives the default props plus
     * props.data = data.
     */
    public static Bundle getInitProps(final String list, final Integer index, final String brand, final Bundle data) {
        // requireNonNull turns a null conversion into an immediate NullPointerException instead of
        // returning a null Bundle.
        final Bundle props = Objects.requireNonNull(Arguments.toBundle(getProps(list, index, brand)));
        if (data != null) {
            props.putBundle(PROP_DATA, data);
        }
        return props;
    }

    /**
     * Returns null when there is no signed-in user, or when the user cannot be turned into JSON,
     * because objectToReact returns null in both cases.
     */
    public static WritableMap getPropUser() {
        final User user = CalmeTraAuthManager.getUser();
        final WritableMap props = objectToReact(user);
        // The serialized user is then given flat keys for id, reference id, access token and
        // avatar, with 0, "0" or null defaults where a value is missing.
        if (props != null) {
            final Token token = CalmeTraAuthManager.getToken();
            final Avatar avatar = user != null ? user.avatar : null;
            props.putInt(PROP_USER_ID, user != null ? user.id : 0);
            props.putString(PROP_UEFA_USER_ID, user != null ? user.refId : "0");
            props.putString(PROP_ACCESS_TOKEN, token != null ? token.accessToken : null);
            props.putInt(PROP_AVATAR_ID, avatar != null ? avatar.getId() : 0);
            props.putString(PROP_AVATAR_URL, avatar != null ? avatar.getUrl() : null);
        }
        return props;
    }

    /**
     * Serializes the token with Gson, parses it back as a JSONObject and converts that to a
     * WritableMap. Returns null when there is no token or parsing fails.
     */
    public static WritableMap getPropToken() {
        final Token token = CalmeTraAuthManager.getToken();
        if (token != null) {
            final Gson gson = new Gson();
            try {
                return jsonToReact(new JSONObject(gson.toJson(token)));
            } catch (final JSONException ignored) {}
        }
        return null;
    }

    /**
     * For example, module "Quiz" gives "Games/Quiz"; the card and match card variants give
     * "Games/Quiz/card" and "Games/Quiz/matchcard".
     */
    public static String getGameModuleName(final String module) {
        return String.format(MODULE_GAME, module);
    }

    public static String getCardModuleName(final String module) {
        return String.format(MODULE_CARD, module);
    }

    public static String getMatchCardModuleName(final String module) {
        return String.format(MODULE_MATCH_CARD, module);
    }

    /**
     * Adapts a Completion callback to a React Promise, which is settled exactly once per
     * completion call.
     */
    public static CalmeTraHostListener.Completion<Boolean> simplePromiseResolver(final Promise promise) {
        return (result, error) -> {
            // A true result resolves even when an error is present, and a missing error resolves
            // even when the result is false. Only the pair (false, error) rejects.
            if (error == null || result) {
                promise.resolve(result);
            } else {
                promise.reject(error);
            }
        };
    }

    /**
     * The listener settles the promise with the array found at data.items. Successful results are
     * cached under the key so that a later failed request can be answered from that cache.
     */
    public static JSONObjectRequestListener resolveApiData(final String key, final Promise promise) {
        return new JSONObjectRequestListener() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                try {
                    // A response without data or data.items throws here and resolves with an empty
                    // array instead of rejecting.
                    final JSONArray arr = jsonObject.getJSONObject(PROP_DATA).getJSONArray("items");
                    // The cache is written before resolving, so any caller that reads the key
                    // after the promise settles sees the fresh array.
                    CalmeTraDataManager.put(key, arr);
                    promise.resolve(jsonToReact(arr));
                } catch (final JSONException ignored) {
                    // This line runs only when the try block failed.
                    promise.resolve(Arguments.fromList(Collections.emptyList()));
                }
            }

            @Override
            public void onError(final ANError error) {
                try {
                    // On a network error the last array cached under the same key is returned. If
                    // that value is null, jsonToReact throws and the promise is rejected below.
                    final JSONArray mock = CalmeTraDataManager.getArray(key);
                    promise.resolve(jsonToReact(mock));
                } catch (final JSONException e) {
                    promise.reject("error", "API Error", new Error("API request error"));
                }
            }
        };
    }

    /**
     * Round-trips the list through Gson JSON so that nested objects become React maps. Returns
     * null for a null list or a JSON parse failure.
     */
    public static WritableArray listToReact(final List<Object> list) {
        if (list != null) {
            final Gson gson = new Gson();
            try {
                return jsonToReact(new JSONArray(gson.toJson(list)));
            } catch (final JSONException ignored) {}
        }
        return null;
    }

    /**
     * Same Gson round trip as listToReact, for a single object that must serialize to a JSON
     * object. Otherwise null is returned.
     */
    public static WritableMap objectToReact(final Object obj) {
        if (obj != null) {
            final Gson gson = new Gson();
            try {
                return jsonToReact(new JSONObject(gson.toJson(obj)));
            } catch (final JSONException ignored) {}
        }
        return null;
    }

    /**
     * Copies each key recursively into a WritableMap. Every number, whole or fractional, is stored
     * as a double, so a JSON 3 arrives in JavaScript as 3.0.
     */
    public static WritableMap jsonToReact(final JSONObject json) throws JSONException {
        // Throwing on null lets callers such as resolveApiData's error branch treat a missing
        // cache entry as a failure.
        if (json == null) throw new JSONException("error");
        final WritableMap props = Arguments.createMap();
        final Iterator<String> keysItr = json.keys();
        while (keysItr.hasNext()) {
            final String key = keysItr.next();
            final Object value = json.get(key);

            if (value instanceof Boolean) {
                props.putBoolean(key, json.getBoolean(key));
            } else if (value instanceof Float || value instanceof Double) {
                props.putDouble(key, json.getDouble(key));
            } else if (value instanceof Number) {
                props.putDouble(key, json.getDouble(key));
            } else if (value instanceof String) {
                props.putString(key, json.getString(key));
            } else if (value instanceof JSONObject) {
                props.putMap(key, jsonToReact(json.getJSONObject(key)));
            } else if (value instanceof JSONArray) {
                props.putArray(key, jsonToReact(json.getJSONArray(key)));
            } else if (value == JSONObject.NULL) {
                props.putNull(key);
            }
        }
        return props;
    }

    /**
     * Array counterpart of the map converter, with the same type rules applied element by element
     * and the same nesting.
     */
    public static WritableArray jsonToReact(final JSONArray json) throws JSONException {
        if (json == null) throw new JSONException("error");
        final WritableArray props = Arguments.createArray();
        for (int i = 0; i < json.length(); i++) {
            final Object value = json.get(i);
            if (value instanceof Boolean) {
                props.pushBoolean(json.getBoolean(i));
            } else if (value instanceof Float || value instanceof Double) {
                props.pushDouble(json.getDouble(i));
            } else if (value instanceof Number) {
                props.pushDouble(json.getDouble(i));
            } else if (value instanceof String) {
                props.pushString(json.getString(i));
            } else if (value instanceof JSONObject) {
                props.pushMap(jsonToReact(json.getJSONObject(i)));
            } else if (value instanceof JSONArray) {
                props.pushArray(jsonToReact(json.getJSONArray(i)));
            } else if (value == JSONObject.NULL) {
                props.pushNull();
            }
        }
        return props;
    }

    /**
     * Writes the bytes and returns a content Uri. A non-empty dir inserts a MediaStore row under
     * contentUri; an empty dir writes into a subfolder of the app cache that is shared through
     * FileProvider. IOExceptions go to the caller.
     */
    private static Uri saveFile(final Context context, final byte[] data, final String fileName, final String mimeType, final Uri contentUri, final String dir) throws IOException {
        Uri fileUri = null;
        OutputStream fos = null;
        if (!TextUtils.isEmpty(dir)) {
            final ContentResolver resolver = context.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // RELATIVE_PATH exists only from Android Q. On older versions dir only selects the
            // MediaStore branch and does not set where the file is placed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
            }
            fileUri = resolver.insert(contentUri, contentValues);
            fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
        } else {
            // The cache subfolder name comes from a string resource and is created on demand. If
            // it cannot be created, no stream is opened and the method returns null.
            final File dirFile = new File(context.getCacheDir(), context.getString(R.string.gh_lib_cache));
            final boolean dirExists = dirFile.exists();
            if (dirExists || dirFile.mkdirs()) {
                // The authority is the package name followed by a suffix from a string resource,
                // and it must match the FileProvider declared in the manifest or getUriForFile
                // throws.
                fileUri = FileProvider.getUriForFile(context, context.getPackageName() + context.getString(R.string.gh_lib_file_provider), new File(dirFile, fileName));
                final ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fileUri, "rw");
                fos = new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
            }
        }
        // The finally block closes the stream even when the write fails, and the write exception
        // is still passed on.
        if (fos != null) {
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        }
        return fileUri;
    }

    /**
     * Fetches a URL synchronously on the calling thread and saves the body through saveFile.
     * Returns null for an invalid URL, a failed or non-2xx response, or any IOException.
     */
    public static Uri downloadFile(final Context context, final String location, final Uri contentUri, final String dir) {
        if (!URLUtil.isValidUrl(location)) {
            return null;
        }
        final OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(location).build();
        Response response = null;
        try {
            // The call goes through FirebasePerfOkHttpClient so that it is recorded by Firebase
            // Performance. A thrown IOException leaves response null and falls through to return
            // null.
            response =  FirebasePerfOkHttpClient.execute(client.newCall(request));
        } catch (final IOException ignored) {}

        if (response != null && response.isSuccessful() && response.body() != null) {
            try {
                final byte[] fileBytes = response.body().bytes();

                // The file name is derived from a CRC32 of the content, so identical downloads
                // produce the same name.
                final CRC32 crc = new CRC32();
                crc.update(fileBytes);

                // %08X zero-pads the checksum to eight uppercase hex digits. For example, a CRC of
                // 0x1A2B gives "GH_FILE_00001A2B".
                final String file = String.format("GH_FILE_%08X", crc.getValue());
                final String mimeType = response.header("content-type", null);
                // The extension follows the response content type, so "image/png" gives "png".
                // When no extension is known, "tmp" is used.
                final String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                final String fileName = String.format("%s.%s", file, ext == null ? "tmp" : ext);

                return saveFile(context, fileBytes, fileName, mimeType, contentUri, dir);
            } catch (final IOException ignored) {}
        }
        // Closes the body on the failure paths so the connection is released.
        if (response != null && response.body() != null) {
            response.body().close();
        }
        return null;
    }

    /**
     * Opens the app's notification settings screen and marks the settings as opened in
     * CalmeTraLifecycleListener before starting the activity.
     */
    private static void openSystemNotificationSettings(final Context context) {
        CalmeTraLifecycleListener.setAppSettingsOpened(true);
        final Intent intent = new Intent();
        // From Android O the public action and package extra are used. Older versions fall back to
        // the literal action string with the package name and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean areNotificationsEnabled(final CalmeTraBaseListener listener) {
        // A null listener, or any listener that is not a CalmeTraListener, counts as enabled.
        return (listener instanceof CalmeTraListener) ? (((CalmeTraListener) listener).areNotificationsEnabled()) : true;
    }

    public static Bundle isNotificationsGranted() {
        return isNotificationsGranted(null);
    }

    /**
     * The bundle reports whether notifications are enabled according to the listener; "requested"
     * is always false here.
     */
    public static Bundle isNotificationsGranted(final CalmeTraBaseListener listener) {
        final Bundle props = new Bundle();
        props.putBoolean("enabled", areNotificationsEnabled(listener));
        props.putBoolean("requested", false);
        return props;
    }

    /**
     * Does not show a runtime permission prompt. When notifications are disabled it sends the user
     * to system settings and returns false; otherwise it returns true.
     */
    public static boolean requestNotificationsPermission(final Context context, final CalmeTraBaseListener listener) {
        if (!areNotificationsEnabled(listener)) {
            openSystemNotificationSettings(context);
            return false;
        }
        return true;
    }

    /**
     * Fetches the notification channels and stores them as a tracking user property, at most once
     * unless force is true. init must have run first, since sharedPreferences is read without a
     * null check.
     */
    public static void setNotificationsPref(final Context context, final boolean force) {
        // The sent flag is only set after a non-empty upload. A failed request or an empty channel
        // list therefore leaves it unset, and the next call tries again.
        if (!sharedPreferences.getBoolean(SHARED_PREF_NOTIFICATION_PREF_SENT, false) || force) {
            CalmeTraBackend.notification_channels(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        final Collection<String> subscriptions = new ArrayList<>();
                        JSONArray arr = response.getJSONObject(PROP_DATA).getJSONArray("items");
                        for (int n = 0; n < arr.length(); n++) {
                            final JSONObject game = arr.getJSONObject(n);
                            JSONArray channels = game.getJSONArray("channels");
                            for (int m = 0; m < channels.length(); m++) {
                                final JSONObject channel = channels.getJSONObject(m);
                                // Each subscription is the game API name with hyphens replaced by
                                // underscores, then "-", then the channel id, all uppercased. For
                                // example, "match-predictor" and "goal" give
                                // "MATCH_PREDICTOR-GOAL".
                                final String startupSubscription = game
                                        .getString("game_api_name")
                                        .replace("-", "_")
                                        .concat("-")
                                        .concat(channel.getString("id"))
                                        .toUpperCase();
                                subscriptions.add(startupSubscription);
                            }
                        }
                        // A JSON error anywhere in the items discards the whole batch, because the
                        // catch below skips both the upload and the flag.
                        if (!subscriptions.isEmpty()) {
                            CalmeTraTracking.setUserProperties(context, "elrifen", "mobile_gh_app_notification_pref", subscriptions);
                            sharedPreferences.edit().putBoolean(SHARED_PREF_NOTIFICATION_PREF_SENT, true).apply();
                        }
                    } catch (final JSONException ignored) {}
                }

                // Errors are ignored, so the preference stays unsent and is retried on a later
                // call.
                @Override
                public void onError(ANError anError) {}
            });
        }
    }

    /**
     * Joins the config client_id and the game with a hyphen. For example, client_id "app1" and
     * game "quiz" give "app1-quiz".
     */
    public static String getRegCampaign(final String game) {
        return String.format("%s-%s", CalmeTraConstants.getConfig(null).get("client_id"), game);
    }
}
