/*
 * Pairs a match date with both scores, which BaseScoreData also receives, and per-side red-card
 * flags.
 */
package com.bradara.feature.match.ui.data

data class ResultMatchScoreData(
    val matchDate: MatchDate,
    override val homeTeamScore: Int,
    override val awayTeamScore: Int,
    val homeTeamWithRedCards: Boolean,
    val awayTeamWithRedCards: Boolean
) : BaseScoreData(homeTeamScore, awayTeamScore)
