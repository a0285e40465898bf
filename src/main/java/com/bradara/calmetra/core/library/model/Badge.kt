package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A badge that the user earned; game_api_name, rarity and rarity_label may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "short_title") val shortTitle: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "competition_id") val competitionId: Int,
    @Json(name = "game_api_name") val gameApiName: String?,
    @Json(name = "game_front_name") val gameFrontName: String,
    @Json(name = "rarity") val rarity: Int?,
    @Json(name = "rarity_label") val rarityLabel: String?,
    @Json(name = "earned_date") val earnedDate: String,
    @Json(name = "earned_date_timestamp") val earnedDateTimestamp: Int,
    @Json(name = "season_name") val seasonName: String,
    @Json(name = "season_year") val seasonYear: Int,
)
