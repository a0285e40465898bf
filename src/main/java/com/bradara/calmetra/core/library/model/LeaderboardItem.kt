/*
 * Holds one ranked row of a leaderboard: rank, score and the user, mapped from JSON.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardItem(
    @Json(name = "rank") val rank: Int,
    @Json(name = "score") val score: Int,
    @Json(name = "user") val user: LeaderboardUser,
)
