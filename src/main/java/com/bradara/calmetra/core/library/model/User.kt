/*
 * Holds a user's profile as decoded from JSON by Moshi: identity and referral details, level and
 * XP progress, the next rank, and lists of achievements with their share page links. Each property
 * reads the JSON key named in its annotation. The class has no logic of its own, so any progress
 * figures are computed elsewhere from these values.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fills in a property's Kotlin default when its key is absent. A non-null
 * property without a default, such as level or avatar, must be present, or decoding fails with a
 * JsonDataException. An explicit null for a non-null property also fails, even when that property
 * has a default.
 */
@JsonClass(generateAdapter = true)
data class User (
    @Json(name = "id") val id: Int,
    @Json(name = "ref_id") val refId: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "anonymous") val anonymous : Boolean,
    @Json(name = "level") val level: String,
    @Json(name = "level_name") val levelName: String,
    @Json(name = "level_color") val levelColor: String,
    @Json(name = "avatar") val avatar: Avatar,
    @Json(name = "xp") val xp: Int,
    @Json(name = "starting_xp") val startingXp: Int,
    @Json(name = "current_level_xp") val currentLevelXp: Int,
    @Json(name = "next_level") val nextLevel: Int,
    @Json(name = "next_level_xp") val nextLevelXp: Int,
    @Json(name = "user_played") val played: Boolean = false,
    @Json(name = "ref_country_code") val refCountryCode: String?,
    @Json(name = "ref_fav_club_name") val refFavClubName: String?,
    @Json(name = "xp_average") val xpAverage: Int = 0,
    @Json(name = "is_first_season") val isFirstSeason: Int = 0,
    @Json(name = "next_rank_level") val nextRankLevel: Int?,
    @Json(name = "next_rank_name") val nextRankName: String?,
    @Json(name = "not_collected_achievements_count") val notCollectedAchievementsCount: Int = 0,
    @Json(name = "not_collected_achievements") val notCollectedAchievements: List<Int> = listOf(),
    @Json(name = "top_latest_achievements") val topLatestAchievements: List<Achievement> = listOf(),
    @Json(name = "top_latest_achievements_share_page") val topLatestAchievementsSharePage: String? = null,
    @Json(name = "top_latest_achievements_share_page_hash") val topLatestAchievementsSharePageHash: String? = null,
    @Json(name = "top_rarest_achievements") val topRarestAchievements: List<Achievement> = listOf(),
    @Json(name = "top_rarest_achievements_share_page_hash") val topRarestAchievementsSharePageHash: String? = null,
    @Json(name = "top_rarest_achievements_share_page") val topRarestAchievementsSharePage: String? = null,
)
