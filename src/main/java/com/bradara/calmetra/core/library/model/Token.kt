/*
 * Models a token response parsed by Moshi, and builds from it a header string and an early expiry
 * check read from the access token's payload segment.
 */
package com.bradara.calmetra.core.library.model

import android.util.Base64
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import java.util.Date
import kotlin.math.min

@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "refresh_expires_in") val refreshExpiresIn: Long,
) {
    val authHeader: String
        get() = "$tokenType $accessToken"

    /**
     * Returns null when the token has no second dot-separated segment or any decoding step throws,
     * so callers must treat null as unknown.
     */
    val isExpired: Boolean?
        get() {
            return try {
                val base64Payload = accessToken.split(".")
                if (base64Payload.size > 1) {
                    val now = Date()
                    val payload = Base64.decode(base64Payload[1], Base64.URL_SAFE).decodeToString()
                    val jsonObject = JSONObject(payload)
                    // A missing exp reads as 0, which makes the check report expired.
                    val expiryInSecond = jsonObject.optLong("exp")
                    // For example, expiresIn 3600 gives min(1800, 1800) = 1800, so expiry is
                    // reported 30 minutes before exp, while expiresIn 600 reports it 300 seconds
                    // early.
                    val offsetSeconds =
                        min(60L * 30, expiresIn / 2) // subtract the smaller of 30 minutes and half of the expiry time
                    now.after(Date((expiryInSecond - offsetSeconds) * 1000))
                } else null
            } catch (_: Throwable) {
                null
            }
        }
}
