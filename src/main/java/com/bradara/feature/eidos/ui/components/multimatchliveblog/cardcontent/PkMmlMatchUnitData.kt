/*
 * Team names and badge URLs may be null; both integer scores are always required.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.cardcontent

data class PkMmlMatchUnitData(
    val homeTeam: String?,
    val awayTeam: String?,
    val homeTeamBadgeUrl: String?,
    val awayTeamBadgeUrl: String?,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
)
