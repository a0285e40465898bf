/*
 * Decodes one league's response body with kotlinx.serialization into its leaderboard rows, the
 * league from predictor_league, and the user_data entry.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import com.bradara.calmetra.bracket.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so a missing or null value fails decoding.
 */
@Serializable
data class LeagueUsers(
    val items: List<LeaderboardItem>,
    @SerialName("predictor_league") val league: League,
    @SerialName("user_data") val userData: LeagueUser,
)
