/*
 * Holds one leaderboard entry read from JSON, with five required fields and three optional strings
 * (venue, away_team, home_team) that default to null when absent, and has a Moshi-generated
 * adapter.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Leaderboard(
    @Json(name = "id")
    val id: Int,
    @Json(name = "user_uuid")
    val userUuid: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "points")
    val points: Int,
    @Json(name = "position")
    val position: Int,
    @Json(name = "venue")
    val venue: String? = null,
    @Json(name = "away_team")
    val awayTeam: String? = null,
    @Json(name = "home_team")
    val homeTeam: String? = null
)
