/*
 * Holds one achievement record as Moshi parses it from JSON, mapping each snake_case key to a
 * Kotlin property. The record carries the achievement's game, title, XP, images, rarity, earning
 * details and share page.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails to parse if any non-null field is missing or null. The nullable
 * fields accept absent or null keys. If the "collected" key is absent, its value defaults to
 * false, but an explicit null is kept as null.
 */
@JsonClass(generateAdapter = true)
data class Achievement(
    @Json(name = "id") val id: Int,
    @Json(name = "competition_id") val competitionId: Int,
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "game_front_name") val gameFrontName: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "xp") val xp: Int,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "image_not_collected_url") val imageNotCollectedUrl: String?,
    @Json(name = "category_id") val categoryId: Int?,
    @Json(name = "category_position") val categoryPosition: Int,
    @Json(name = "progress_rank") val progressRank: Int?,
    @Json(name = "max_progress_rank") val maxProgressRank: Int?,
    @Json(name = "rarity") val rarity: Int,
    @Json(name = "rarity_label") val rarityLabel: String,
    @Json(name = "earned_count") val earnedCount: Int,
    @Json(name = "earned_date") val earnedDate: String?,
    @Json(name = "earned_date_timestamp") val earnedDateTimestamp: Int?,
    @Json(name = "collected") val collected: Boolean? = false,
    @Json(name = "share_page_hash") val sharePageHash: String?,
    @Json(name = "share_page") val sharePage: String?
)
