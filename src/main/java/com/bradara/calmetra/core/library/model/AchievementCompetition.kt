/*
 * Describes a competition together with its achievements, categories and games, each given in JSON
 * as a list.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list keys must be present. Each category element is decoded by AchievementCategory's
 * adapter.
 */
@JsonClass(generateAdapter = true)
data class AchievementCompetition(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "items") val items: List<Achievement>,
    @Json(name = "categories") val categories: List<AchievementCategory>,
    @Json(name = "games") val games: List<AchievementGame>,
)
