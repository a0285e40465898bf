/*
 * Holds a head-to-head summary of two teams: each side's identity, logo, wins and goals, plus the
 * draw count they share.
 */
package com.bradara.android.core.component.ui.compose.headtohead

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class HeadToHeadComponentData(
    val homeTeamData: TeamData,
    val awayTeamData: TeamData,
    val draws: Int,
) {
    data class TeamData(
        val id: String,
        val name: String,
        val logoData: ClubLogoData,
        val wins: Int,
        val goals: Int,
    )
}
