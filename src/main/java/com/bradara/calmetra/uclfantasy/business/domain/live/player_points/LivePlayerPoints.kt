package com.bradara.calmetra.uclfantasy.business.domain.live.player_points

import java.io.Serializable

/**
 * The live scores of the matches being played, keyed by match id, and each player's points so
 * far, keyed by player id.
 */
data class LivePlayerPoints(
    val scores: Map<String, Score>,
    val totalPoints: Map<String, Int>
) : Serializable

/**
 * One match's live state: the minute shown, its phase, each side's score line (home first) and
 * its status (a LiveScoringStateEnum id).
 */
data class Score(
    val minuteString: String,
    val phase: String?,
    val scoreLine: List<ScoreLine>,
    val status: Int
) : Serializable

/**
 * One side of a live match: goals scored, 1 for the winner, team id and name, penalties scored.
 */
data class ScoreLine(
    val gS: Int,
    val isWinner: Int,
    val tId: Int,
    val tName: String,
    val penalty: Int
) : Serializable
