package com.bradara.features.datacard.components.formguide.data

import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import java.util.Date

/**
 * Data class with the necessary data for implementing a single mini-match in the Form
 * Guide Component
 *
 * @param homeTeam the home team data for this match
 * @param awayTeam the away team data for this match
 * @param footballData the match relevant football data
 * @param circleModel the match result for the main team
 *
 * @see [MatchTeamData]
 * @see [MatchOutcome]
 */
data class FormGuideMatchData constructor(
    val homeTeam: MatchTeamData,
    val awayTeam: MatchTeamData,
    val footballData: FootballData,
    val circleModel: MatchOutcome
) {
    /**
     * A simple data class for storing the football data needed to be rendered for this match
     *
     * @param matchId ID of this match
     * @param date date of this match
     * @param competitionId ID of the competition to which this match belongs to
     * @param competitionName string of the name of the competition to which this match belongs to
     * @param region region of the competition to which this match belongs to
     * @param seasonYear the year of the season of the competition to which this match belongs to
     * @param phase phase of the competition to which this match belongs to
     *
     * @see [MatchCompetitionData.Region]
     */
    data class FootballData(
        val matchId: String,
        val date: Date,
        val competitionId: String,
        val competitionName: String?,
        val region: MatchCompetitionData.Region,
        val seasonYear: Int,
        val phase: String?,
    )

    /**
     * A simple data class for storing the data of each match team needed to be rendered
     *
     * @param teamName name of the team
     * @param teamScore score of the team
     */
    data class MatchTeamData(
        val teamName: String,
        val teamScore: Int
    )
}
