/*
 * Picks the requested team and an optional second team from a competition's knocked-out and active
 * teams and opens the team comparison screen. The competition id is used both as the competition
 * and as the allowed theme competition.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.comparison.data.model.StatsComparisonActiveInactiveTeamDataModels
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs

class TeamComparisonLoader(
    private val otherTeamId: String?,
    private val teamId: String?,
    private val seasonId: String,
    private val opener: StatsComparisonOpener
) {
    operator fun invoke(teams: StatsComparisonActiveInactiveTeamDataModels) {
        // Knocked-out teams come first, so if an id appears in both lists the knocked-out entry is
        // the one found.
        val allTeams = teams.knockedOutTeams + teams.activeTeams

        val homeTeam = allTeams.find { it.id == teamId }
        // A null localized country name becomes an empty string, and national status comes from
        // each team rather than from the competition.
        val homeTeamArgs = homeTeam?.let { team ->
            StatsComparisonArgs.StatsComparisonTeamArgs(
                allowedThemeCompetitionId = seasonId,
                competitionId = seasonId,
                teamId = team.id,
                teamName = team.name,
                teamLogoUrl = team.logoUrl,
                teamCountryName = LanguageHelper.getLocalizedStringMap(team.displayCountryNameMap) ?: "",
                isNationalTeam = team.isNational
            )
        }

        val awayTeamArgs = otherTeamId?.let { otherId ->
            allTeams.find { it.id == otherId }?.let { team ->
                StatsComparisonArgs.StatsComparisonTeamArgs(
                    allowedThemeCompetitionId = seasonId,
                    competitionId = seasonId,
                    teamId = team.id,
                    teamName = team.name,
                    teamLogoUrl = team.logoUrl,
                    teamCountryName = LanguageHelper.getLocalizedStringMap(team.displayCountryNameMap) ?: "",
                    isNationalTeam = team.isNational
                )
            }
        }

        // No screen opens unless the first team is found, and a missing second team is passed as
        // null.
        homeTeamArgs?.let { opener.openTeamComparison(it, awayTeamArgs, false) }
    }
}
