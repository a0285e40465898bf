/*
 * Reads the sub claim and the ads id from a JWT's payload, caching the last token so repeated
 * lookups with the same token skip decoding.
 */
package com.galrefen.sdk.android.utils

import android.util.Base64
import android.util.Log
import org.json.JSONObject

internal object JwtDecoder {

    var token: String? = null

    private var subject: String = ""
    var adsId: String? = null

    fun decode(token: String?) {
        this.token = token

        // These are cleared before parsing, so a malformed token leaves no values from the
        // previous one. The token itself is already cached, so the same bad token is not decoded
        // again.
        subject = ""
        adsId = null
        try {
            val jwt = token?.split(".")
            if (jwt?.size != 3) {
                Log.e("com.galrefen.sdk.android.GalrefenSdk", "Invalid JWT token")
                return
            }

            // The middle of the three dot-separated parts is decoded as URL-safe Base64 and then
            // parsed as JSON.
            val payload = String(Base64.decode(jwt[1], Base64.URL_SAFE))
            val jsonPayload = JSONObject(payload)
            subject = jsonPayload.optString("sub", "")
            adsId = jsonPayload.optJSONObject("ads")?.optString("id")
        } catch (e: Exception) {
            Log.e("com.galrefen.sdk.android.GalrefenSdk", "Error decoding JWT token", e)

        }
    }

    fun getSubject(token: String?): String {
        if (token != this.token) {
            decode(token)
        }

        return subject
    }

}
