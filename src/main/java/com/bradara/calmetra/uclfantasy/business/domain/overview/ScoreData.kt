package com.bradara.calmetra.uclfantasy.business.domain.overview

/**
 * One row of the overview's matchday points: its label (a date or a matchday's name), the points
 * with their unit, the points themselves (none before they are known) and the matchday that the
 * row stands for, when it stands for one.
 */
data class ScoreData(
    val label: String,
    val ptsWithPtsLabel: String,
    val pts: Int?,
    val md: Int? = null
)
