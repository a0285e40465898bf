/*
 * Request body holding the two token strings and a grant type that falls back to "ping".
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(
    @Json(name="id_token")
    val idToken: String,
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "grant_type")
    val grantType: String = "ping"
)
