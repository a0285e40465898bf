/*
 * Holds one decoded league response: the LeaderboardItem rows, the League read from
 * predictor_league, and a LeagueUser read from user_data.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeagueUsers(
    val items: List<LeaderboardItem>,
    @SerialName("predictor_league") val predictorLeague: League,
    @SerialName("user_data") val userData: LeagueUser
)
