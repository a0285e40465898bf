/*
 * Wraps a single refresh token in an object that Moshi serialises to JSON.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceRefreshTokenRequest(
    val refreshToken: String
)
