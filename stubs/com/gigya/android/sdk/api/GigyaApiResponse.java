// Stand-in for the Gigya Android sign-in SDK (com.gigya.android.sdk): the answer of one request,
// its JSON text with the error code (0 when it succeeded) and message.
package com.gigya.android.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

public class GigyaApiResponse {

    private final String json;

    public GigyaApiResponse(String json) {
        this.json = json;
    }

    public String asJson() {
        return json;
    }

    public JSONObject asJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public int getErrorCode() {
        return asJsonObject().optInt("errorCode", 0);
    }

    public String getErrorMessage() {
        return asJsonObject().optString("errorMessage", null);
    }
}
