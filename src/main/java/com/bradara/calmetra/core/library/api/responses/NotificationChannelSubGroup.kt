/*
 * Holds one game's group of NotificationChannel entries with its id, names and icon string, each
 * field bound to a snake_case JSON key.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannelSubGroup(
    @Json(name = "id")
    val id: String,
    @Json(name = "game_api_name")
    val gameApiName: String,
    @Json(name = "game_name")
    val gameName: String,
    @Json(name = "icon_image")
    val iconImage: String,
    @Json(name = "channels")
    val channels: List<NotificationChannel>,
)
