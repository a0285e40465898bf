package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

/**
 * One side of a live match in the live scores feed: goals scored (gS), 1 for the winner, the team
 * (tID, tName), penalties scored, and the team's shoot-out kicks.
 */
data class ScoreLine(
    val gS: Int,
    val isWinner: Int,
    val tID: Int,
    val tName: String,
    val penalty: Int,
    val penalties: List<PenaltyShoot> = emptyList()
)
