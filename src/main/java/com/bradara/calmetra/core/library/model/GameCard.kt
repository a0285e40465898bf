/*
 * Pairs an app identifier with an on/off flag, both required when decoding.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCard(
    @Json(name = "app_id") val appId: String,
    @Json(name = "enabled") val enabled: Boolean,
)
