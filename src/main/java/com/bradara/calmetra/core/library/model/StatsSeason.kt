/*
 * Models a JSON object of ten fields, each bound to its snake_case key by @Json. Properties typed
 * nullable may be absent or null in the input, while the others must be present and non-null.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatsSeason(
    @Json(name = "app_id") val appId: String,
    @Json(name = "title") val title: String,
    @Json(name = "value_type") val valueType: String,
    @Json(name = "value") val value: String,
    @Json(name = "value_raw") val valueRaw: Int?,
    @Json(name = "position") val position: Int,
    @Json(name = "value2") val value2: String?,
    @Json(name = "level_name") val levelName: String?,
    @Json(name = "earned_achievement_count") val earnedAchievementCount: Int?,
    @Json(name = "active") val active: Boolean?,
)
