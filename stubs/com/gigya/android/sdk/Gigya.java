// Stand-in for the Gigya Android sign-in SDK (com.gigya.android.sdk), which no registry serves: a
// sign-in service is not rebuilt. It keeps the settings it is started with, and every request to
// the service fails with SERVICE_UNAVAILABLE, so nobody is ever signed in. Only what
// com.bradara.idp calls.
package com.gigya.android.sdk;

import android.content.Context;

import com.gigya.android.sdk.api.GigyaApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class Gigya {

    public static final int SERVICE_UNAVAILABLE = 503;

    private static Gigya instance;

    private Context context;
    private String apiKey;
    private String env;

    private Gigya() {
    }

    public static synchronized Gigya getInstance() {
        if (instance == null) {
            instance = new Gigya();
        }
        return instance;
    }

    /** Keeps the site's API key and environment; nothing is fetched. */
    public void init(Context context, String apiKey, String env) {
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        this.env = env;
    }

    /**
     * Sends a request to the sign-in service, which is not rebuilt: every request is refused with
     * SERVICE_UNAVAILABLE. It takes no API name, parameters or answer keys: nothing in the tree
     * shows the service's own names.
     */
    public GigyaApiResponse send() {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", SERVICE_UNAVAILABLE);
            json.put("errorMessage", "the sign-in service is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new GigyaApiResponse(json.toString());
    }
}
