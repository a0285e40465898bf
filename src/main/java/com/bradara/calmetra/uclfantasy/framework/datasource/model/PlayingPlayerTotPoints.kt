package com.bradara.calmetra.uclfantasy.framework.datasource.model

/**
 * The live points that a team's starting players who are playing have scored in a match day.
 */
data class PlayingPlayerTotPoints(
    val matchDay: Int,
    val totLivePoints: Int
)
