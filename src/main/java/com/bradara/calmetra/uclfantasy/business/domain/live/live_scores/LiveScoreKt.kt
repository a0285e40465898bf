/*
 * Converts a Score into a LiveScore, and text into a PenaltyResult.
 */
@file:JvmName("LiveScoreKt")

package com.bradara.calmetra.uclfantasy.business.domain.live.live_scores

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score

/**
 * The four Int counters become 0 and the point and stat lists become empty, so only minuteString,
 * phase, scoreLine and status come from the Score.
 */
fun Score.toLiveScore()=LiveScore(0,0,0,0,
    minuteString, emptyList(),emptyList(),
    phase,scoreLine.map {
        // Each line keeps its five values but gets an empty last list.
        ScoreLine(
            it.gS,
            it.isWinner,
            it.tId,
            it.tName,
            it.penalty,
            emptyList()
        )
    },status)

fun String.toPenaltyResult():PenaltyResult{
    // Uses exact, case-sensitive equality, so any other text gives UNKNOWN.
    return when(this){
        PenaltyResult.GOAL.text->PenaltyResult.GOAL
        PenaltyResult.MISS.text->PenaltyResult.MISS
        else ->PenaltyResult.UNKNOWN
    }
}
