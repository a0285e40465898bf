/*
 * Describes a leaderboard response decoded with kotlinx.serialization: two lists of entries, three
 * nullable status flags and a nullable league, each bound to its snake_case JSON key.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither list has a default value, so decoding fails when either key is absent.
 */
@Serializable
data class Leaderboard(
    @SerialName("items")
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
    val league: LeaderboardLeague?,
)
