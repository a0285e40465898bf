package com.bradara.feature.teamdetail.presentation.model

/**
 * Data class equality compares both lists element by element.
 */
internal data class TeamDetailStandingsData(
    val standings: ArrayList<StandingInfo>,
    val competitions: List<Competition>,
)
