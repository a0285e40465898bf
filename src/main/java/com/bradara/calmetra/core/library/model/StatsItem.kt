/*
 * Holds one stats entry read from JSON with snake_case keys, each mapped by @Json to a property;
 * nullable properties may be absent or null, all others are required.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds StatsItemJsonAdapter by name and builds it through its
 * Moshi constructor.
 */
@JsonClass(generateAdapter = true)
data class StatsItem(
    @Json(name = "app_id") val appId: String,
    @Json(name = "title") val title: String,
    @Json(name = "sub_title") val subTitle: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "type") val type: String,
    @Json(name = "value_type") val valueType: String,
    @Json(name = "value") val value: String,
    @Json(name = "value_raw") val valueRaw: Int?,
    @Json(name = "seasons") val seasons: List<StatsSeason>?,
    @Json(name = "position") val position: Int,
    @Json(name = "value2") val value2: String?,
    @Json(name = "game") val game: Int?,
    @Json(name = "level_name") val levelName: String?,
    @Json(name = "earned_achievement_count") val earnedAchievementCount: Int?,
) {
    companion object {
        const val GH_BEST_LEVEL_ID = "gh_best_level"
        const val GH_BEST_XP_ID = "gh_best_xp"
    }
}
