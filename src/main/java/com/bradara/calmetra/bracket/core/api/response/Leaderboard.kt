/*
 * Holds a leaderboard response decoded with kotlinx.serialization: ranked items, a nearby list,
 * optional status flags and a league, with snake_case JSON keys mapped to properties.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.bradara.calmetra.bracket.core.model.LeaderboardItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable ones only accept an explicit null.
 */
@Serializable
data class Leaderboard(
    val items: List<LeaderboardItem>,
    @SerialName("leaderboard_nearby")
    val leaderboardNearby: List<LeaderboardItem>,
    @SerialName("leaderboard_active")
    val leaderboardActive: Boolean?,
    @SerialName("is_calculating_leaderboard")
    val isCalculatingLeaderboard: Boolean?,
    @SerialName("disable_matchday_selector")
    val disableMatchDaySelector: Boolean?,
    @SerialName("predictor_league")
    val league: LeaderboardLeague?
)
