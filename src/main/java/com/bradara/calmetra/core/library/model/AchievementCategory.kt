/*
 * Describes one achievement category as it appears in JSON, mapping each snake_case key onto a
 * Kotlin property.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so JSON input must supply all seven keys.
 */
@JsonClass(generateAdapter = true)
data class AchievementCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "api_name") val apiName: String,
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "title") val title: String,
    @Json(name = "position") val position: Int,
    @Json(name = "progressive") val progressive: Boolean,
)
