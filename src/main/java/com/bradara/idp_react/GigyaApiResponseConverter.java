/*
 * Turns Gigya SDK results and web view event payloads into React Native WritableMaps so they can
 * resolve promises or travel as bridge events. The API-response and event paths both turn their
 * input into JSON text, parse it with org.json and copy it key by key into a WritableNativeMap,
 * recursing into nested objects. The account path instead copies a fixed set of account and
 * profile fields by hand. The class holds no state, so its static methods can be called from any
 * callback.
 */
package com.bradara.idp_react;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.google.gson.JsonObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class GigyaApiResponseConverter {

    private static final String KEY_UID = "UID";
    private static final String KEY_UID_SIGNATURE = "UIDSignature";
    private static final String KEY_SIGNATURE_TIMESTAMP = "signatureTimestamp";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_BIRTH_DAY = "birthDay";
    private static final String KEY_BIRTH_MONTH = "birthMonth";
    private static final String KEY_BIRTH_YEAR = "birthYear";
    private static final String KEY_AGE = "age";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_COUNTRY = "country";

    /**
     * Walks every key of the parsed object. Nested JSONObjects recurse into child maps, and
     * Boolean, Integer, Double and String values keep their bridge type. Any other value, such as
     * a Long, a JSONArray or JSONObject.NULL, is sent as its toString text. For example, an array
     * value [1,2] reaches JS as the string "[1,2]", not as an array.
     */
    private static WritableMap convertJsonToNativeMap(JSONObject jsonObject) throws JSONException {
        WritableMap writableMap = new WritableNativeMap();

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                writableMap.putMap(key, convertJsonToNativeMap((JSONObject) value));
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                writableMap.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                writableMap.putString(key, (String) value);
            } else {
                writableMap.putString(key, value.toString());
            }
        }
        return writableMap;
    }

    /**
     * Both public string-based paths funnel through here. Text that is not a JSON object makes the
     * JSONObject constructor throw JSONException, which propagates to the caller.
     */
    private static WritableMap jsonToNativeMap(String response) throws JSONException {
        return convertJsonToNativeMap(new JSONObject(response));
    }

    /**
     * Converts a GigyaResponse into a WritableMap to send to RN
     */
    static WritableMap gigyaApiResponseToNativeMap(GigyaApiResponse apiResponse) throws JSONException {
        // The response is serialized with asJson and then re-parsed, so the map mirrors whatever
        // fields that JSON text carries.
        return jsonToNativeMap(apiResponse.asJson());
    }

    /**
     * Converts a GigyaAccount into a WritableMap to send to RN
     */
    static WritableMap gigyaAccountToNativeMap(GigyaAccount gigyaAccount) {
        WritableMap gigyaAccountMap = new WritableNativeMap();
        gigyaAccountMap.putString(KEY_UID, gigyaAccount.getUID());
        gigyaAccountMap.putString(KEY_UID_SIGNATURE, gigyaAccount.getUIDSignature());
        // The timestamp is sent to JS as text, whatever its numeric type on the account.
        gigyaAccountMap.putString(KEY_SIGNATURE_TIMESTAMP, gigyaAccount.getSignatureTimestamp().toString());

        // Profile fields go into a child map under "profile", so JS reads them as
        // account.profile.email rather than at the top level.
        WritableMap profileMap = new WritableNativeMap();
        profileMap.putInt(KEY_BIRTH_DAY, gigyaAccount.getProfile().getBirthDay());
        profileMap.putInt(KEY_BIRTH_MONTH, gigyaAccount.getProfile().getBirthMonth());
        profileMap.putInt(KEY_BIRTH_YEAR, gigyaAccount.getProfile().getBirthYear());
        profileMap.putInt(KEY_AGE, gigyaAccount.getProfile().getAge());
        profileMap.putString(KEY_EMAIL, gigyaAccount.getProfile().getEmail());
        profileMap.putString(KEY_FIRST_NAME, gigyaAccount.getProfile().getFirstName());
        profileMap.putString(KEY_LAST_NAME, gigyaAccount.getProfile().getLastName());
        profileMap.putString(KEY_NICKNAME, gigyaAccount.getProfile().getNickname());
        profileMap.putString(KEY_COUNTRY, gigyaAccount.getProfile().getCountry());

        gigyaAccountMap.putMap(KEY_PROFILE, profileMap);

        return gigyaAccountMap;
    }

    /**
     * A null event yields a null map, so the event is still emitted but with no payload. Otherwise
     * the Gson tree is rendered to JSON text with toString and re-parsed by org.json, because the
     * converter only understands org.json objects.
     */
    static WritableMap jsEventToNativeMap(JsonObject eventMap) throws JSONException {
        if (eventMap == null) {
            return null;
        }
        return jsonToNativeMap(eventMap.toString());
    }

}
