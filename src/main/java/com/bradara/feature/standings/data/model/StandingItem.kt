/*
 * Describes one team's row in a group table, read from JSON through a Moshi adapter generated for
 * this class.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonClass

/**
 * team is the only non-null field, so it is the only one the generated adapter insists on.
 * qualificationLabelId and tieBreakerRuleId default to null. compensationPoints and totalPoints
 * are Float, while points is Int.
 */
@JsonClass(generateAdapter = true)
data class StandingItem(
    val team: StandingsTeam,
    val teamId: String?,
    val formGuide: List<StandingsFormGuide?>?,
    val rank: Int?,
    val rankTrend: StandingsRankTrend?,
    val played: Int?,
    val won: Int?,
    val wonAway: Int?,
    val wonHome: Int?,
    val drawn: Int?,
    val lost: Int?,
    val lostAway: Int?,
    val lostHome: Int?,
    val goalsFor: Int?,
    val goalsForAway: Int?,
    val goalsForHome: Int?,
    val goalsAgainst: Int?,
    val goalDifference: Int?,
    val points: Int?,
    val compensationPoints: Float?,
    val totalPoints: Float?,
    val opponentsPoints: Int?,
    val opponentsGoalDifference: Int?,
    val opponentsGoalScored: Int?,
    val groupFairPlayCoefficient: Int?,
    val rankingCoefficient: Double?,
    val isLive: Boolean?,
    val qualificationLabelId: String? = null,
    val tieBreakerRuleId: Int? = null,
    val isTied: Boolean?,
    val isBanned: Boolean?,
)
