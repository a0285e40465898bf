/*
 * Builds screen tracking definitions for the stats hub and its players and teams pages, each under
 * the "stats" section with the competition attached. Every path suffix starts with "stats/"
 * followed by the phase name from TrackingUtil, and the sub-pages append "players/" or "teams/".
 */
package com.bradara.feature.stats.common

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil

object StatsScreenTrackingDefinitionProvider {

    fun createStatsHubDefinition(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel,
    ): ScreenTrackingDefinition {
        // The same phase name fills both contentSection3 and the path, so the two stay consistent.
        val phaseName = TrackingUtil.getPhaseName(competitionPhase)
        return ScreenTrackingDefinition(
            "stats",
            "stats hub",
            "stats",
            contentSection3 = phaseName,
            competition = competition,
            screenNameSuffix = "stats/" + TrackingUtil.getPhaseName(competitionPhase) + "/"
        )
    }

    fun createStatsPlayersDefinition(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel,
    ): ScreenTrackingDefinition {
        // Unlike the hub, this definition passes a fourth positional value, "players", and no
        // named contentSection3.
        return ScreenTrackingDefinition(
            "stats",
            "stats per players",
            "stats",
            "players",
            competition = competition,
            screenNameSuffix = "stats/" + TrackingUtil.getPhaseName(competitionPhase) + "/players/"
        )
    }

    fun createStatsTeamsDefinition(
        competition: Competition,
        competitionPhase: CompetitionPhaseModel,
    ): ScreenTrackingDefinition {
        // Mirrors the players definition, with "teams" in the page name, the fourth value and the
        // path, for example "stats/<phase>/teams/".
        return ScreenTrackingDefinition(
            "stats",
            "stats per teams",
            "stats",
            "teams",
            competition = competition,
            screenNameSuffix = "stats/" + TrackingUtil.getPhaseName(competitionPhase) + "/teams/"
        )
    }
}
