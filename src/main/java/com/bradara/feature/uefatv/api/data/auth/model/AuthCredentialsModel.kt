/*
 * Holds an auth token and refresh token pair that Moshi maps to and from JSON.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCredentialsModel(
    val authToken: String,
    val refreshToken: String,
)
