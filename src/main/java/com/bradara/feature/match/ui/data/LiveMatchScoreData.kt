package com.bradara.feature.match.ui.data

/**
 * The score of a match being played. While showLiveAnimation is set (a goal was just scored) the
 * score box plays its animation instead of the numbers; isPenaltyShootout marks a running shoot-out.
 */
data class LiveMatchScoreData(
    val matchDate: MatchDate,
    override val homeTeamScore: Int,
    override val awayTeamScore: Int,
    val homeTeamWithRedCards: Boolean,
    val awayTeamWithRedCards: Boolean,
    val showLiveAnimation: Boolean,
    val isPenaltyShootout: Boolean,
) : BaseScoreData(homeTeamScore, awayTeamScore)
