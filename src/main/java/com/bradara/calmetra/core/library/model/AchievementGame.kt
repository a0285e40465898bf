/*
 * Describes one game's achievement data as it appears in JSON. The @Json names map keys such as
 * "api_name" onto camelCase properties.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementGame(
    @Json(name = "id") val id: Int,
    @Json(name = "api_name") val apiName: String,
    @Json(name = "name") val name: String,
    @Json(name = "weight") val weight: Int,
    @Json(name = "color") val color: String,
    @Json(name = "image_menu_url") val imageMenuUrl: String,
    @Json(name = "image_not_collected_url") val imageNotCollectedUrl: String,
    @Json(name = "latest_achievements") val latestAchievements: List<Int> = listOf(),
    @Json(name = "rarest_achievements") val rarestAchievements: List<Int> = listOf()
)
