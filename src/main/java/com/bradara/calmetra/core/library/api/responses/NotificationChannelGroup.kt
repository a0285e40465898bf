/*
 * Holds a titled group of notification channels with its sort position, icon image and game
 * sub-groups; NotificationChannelGroupJsonAdapter reads and writes it, requiring every field.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannelGroup(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "position") val position: Int,
    @Json(name = "icon_image") val iconImage: String,
    @Json(name = "games") val games: List<NotificationChannelSubGroup>,
    @Json(name = "channels") val channels: List<NotificationChannel>
)
