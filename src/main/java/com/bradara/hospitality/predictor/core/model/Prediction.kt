/*
 * Holds one user's predicted half-time and full-time scores for a match, with flags for whether
 * each was correct; Moshi maps each property to the snake_case key given in its @Json name.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only userHash is nullable; every other property needs a non-null value.
 */
@JsonClass(generateAdapter = true)
data class Prediction(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "user_hash")
    val userHash: String?,
    @Json(name = "home_team_score_half_time")
    val homeTeamScoreHalfTime: Int,
    @Json(name = "away_team_score_half_time")
    val awayTeamScoreHalfTime: Int,
    @Json(name = "home_team_score")
    val homeTeamScore: Int,
    @Json(name = "away_team_score")
    val awayTeamScore: Int,
    @Json(name = "correct_half_time")
    val correctHalfTime: Boolean,
    @Json(name = "correct_full_time")
    val correctFullTime: Boolean,
)
