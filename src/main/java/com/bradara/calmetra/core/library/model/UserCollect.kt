/*
 * Maps JSON about a user's level, rank and XP progress, keyed in snake_case, to a data class that
 * Moshi parses.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only refId may be null; every other field has no default, so its key must be present and
 * non-null when parsed.
 */
@JsonClass(generateAdapter = true)
data class UserCollect(
    @Json(name = "id") val id: Int,
    @Json(name = "ref_id") val refId: String?,
    @Json(name = "username") val username: String,
    @Json(name = "level") val level: String,
    @Json(name = "level_name") val levelName: String,
    @Json(name = "level_color") val levelColor: String,
    @Json(name = "xp") val xp: Int,
    @Json(name = "starting_xp") val startingXp: Int,
    @Json(name = "current_level_xp") val currentLevelXp: Int,
    @Json(name = "next_level") val nextLevel: Int,
    @Json(name = "next_level_xp") val nextLevelXp: Int,
    @Json(name = "next_rank_level") val nextRankLevel: Int,
    @Json(name = "next_rank_name") val nextRankName: String
)
