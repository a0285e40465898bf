/*
 * Pairs a game key and a notification channel id with an integer state; gameId maps to the JSON
 * key "game_api_name".
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Channel(
    @Json(name = "game_api_name")
    val gameId: String,
    @Json(name = "notification_channel_id")
    val channelId: String,
    @Json(name = "state")
    val state: Int,
)
