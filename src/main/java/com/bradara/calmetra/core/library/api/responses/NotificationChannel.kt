/*
 * Holds one notification channel decoded from JSON; description is the only nullable field, and
 * state is a plain on/off flag.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChannel(
    @Json(name = "id") val id: String,
    @Json(name = "app_id") val appId: String,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "state") val state: Boolean
)
