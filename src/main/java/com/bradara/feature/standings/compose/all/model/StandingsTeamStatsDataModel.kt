/*
 * Holds a row's stat cells as ready-to-show strings, plus the tie-breaker rule and the tied and
 * banned flags. It is Parcelable so it can travel inside the Parcelable row model, whose
 * updateFrom rebuilds it field by field.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StandingsTeamStatsDataModel(
    val win: String,
    val played: String,
    val draw: String,
    val loose: String,
    val goalsFor: String,
    val goalsAgainst: String,
    val goalDifference: String,
    val awayGoals: String,
    val awayWins: String,
    val points: String,
    val opponentsPoints: String,
    val opponentsGoalDifference: String,
    val opponentsScoredGoals: String,
    val disciplinaryPoints: String,
    val clubCoefficient: String,
    val tieBreaker: TieBreakerRuleId?,
    val isTied: Boolean,
    val isBanned: Boolean
) : Parcelable
