package com.bradara.features.datacard.components.formguide.data

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Class with the data needed for implementing the Form Guide Component Match
 * View.
 *
 * @param title string builder of the title for this instance of [FormGuideComponentData]
 * @param subtitle string builder of the subtitle for this instance of [FormGuideComponentData]
 * @param matchId ID of the match being shown on this card
 * @param homeTeam logo and name of the home team
 * @param awayTeam logo and name of the away team
 * @param homeTeamMatches the list of matches to display in the 'relevant' part for the home team
 * @param awayTeamMatches the list of matches to display in the 'relevant' part for the away team
 *
 * @see [FormGuideComponentData]
 * @see [FormGuideMatchData]
 */
class FormGuideComponentMatchData constructor(
    title: ComposeStringBuilder,
    subtitle: ComposeStringBuilder,
    val matchId: String,
    val homeTeam: MainTeamData,
    val awayTeam: MainTeamData,
    val homeTeamMatches: ArrayList<FormGuideMatchData>,
    val awayTeamMatches: ArrayList<FormGuideMatchData>,
) : FormGuideComponentData(
    title, subtitle
) {
    /**
     * Header team for the match card: logo and name only. Per-match scores live in
     * FormGuideMatchData.MatchTeamData, while this team's recent matches are in homeTeamMatches or
     * awayTeamMatches.
     */
    data class MainTeamData(
        val clubLogoData: ClubLogoData,
        val teamName: String
    )
}
