/*
 * Holds one leaderboard user, with each property tied by @Json to its snake_case JSON key. Only
 * refId may be null.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardUser(
    @Json(name = "id") val id: Int,
    @Json(name = "ref_id") val refId: String?,
    @Json(name = "username") val username: String,
    @Json(name = "level") val level: String,
    @Json(name = "level_name") val levelName: String,
    @Json(name = "level_color") val levelColor: String,
    @Json(name = "avatar_url") val avatarUrl: String
)
