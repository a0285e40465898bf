/*
 * Groups both teams of one match with each team's recent matches and the UI config; list entries
 * may be null, and this type is not Parcelable.
 */
package com.bradara.features.datacard.data.formguide.model

import com.bradara.features.datacard.data.formguide.FormGuideUIConfig

data class MatchFormGuideModel(
    val matchId: String,
    val competitionId: String?,
    val homeTeam: FormGuideTeamModel,
    val awayTeam: FormGuideTeamModel,
    val homeTeamMatches: List<FormGuideMatchModel?>,
    val awayTeamMatches: List<FormGuideMatchModel?>,
    val config: FormGuideUIConfig,
    val seasonYear: String?,
    val phase: String?,
) {
    companion object
}
