/*
 * Builds and sends a screen tracking event for the match detail tab the user selected. It looks up
 * the tab in the state's available tabs and takes the competition from an invitation lookup,
 * falling back to the match's own. Team ids and names are used as ids and slugs, and a
 * ScreenTrackingDefinition is chosen per tab. All six tabs share the content sections, competition
 * and tracking bundle; they differ in page type, subtype and the suffix added to the match path.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.matchdetail.MatchDetailScreenTracking
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.standings.data.repository.isStandingsEnabled

internal class MatchDetailTrackTabSelectedTask(
    private val state: MatchDetailUiState,
    private val tabIndex: Int,
    private val viewModel: MatchDetailScreenViewModel
) {
    suspend fun run() {
        // getOrNull turns a negative or too large index into an early return rather than an
        // exception. Example: with three tabs, index 3 returns without tracking.
        val tabUiModel = state.matchHeaderModel.availableTabs.getOrNull(tabIndex) ?: return
        val config = viewModel.getMatchDetailConfig()
        val tab = tabUiModel.tab
        // The cast requires the state's wrapper to be a MatchWrapper, from which the match data
        // and status are read.
        val wrapper = state.matchWrapper as MatchWrapper
        val builder = config.tabsBuilder
        val matchData = wrapper.matchData
        // If the settings helper returns an invitation for these two teams in this competition,
        // its competitionId replaces the match's competition id in the lookup, the bundle and the
        // standings check below.
        val invited = builder.settingsHelper.getInvitedInCompetition(
            matchData.homeTeam.id, matchData.awayTeam.id, matchData.competitionId
        )
        val competitionId = invited?.competitionId ?: matchData.competitionId
        val matchId = matchData.id
        // The name of the status enum is what goes into the tracking bundle.
        val matchTrackingStatus = wrapper.status.name
        val legacyHomeTeamId = matchData.homeTeam.id
        // The international names serve as slugs in the path and bundle, while the team ids are
        // passed as the legacy ids.
        val homeTeamSlug = matchData.homeTeam.internationalName
        val legacyAwayTeamId = matchData.awayTeam.id
        val awayTeamSlug = matchData.awayTeam.internationalName
        // Looked up through the global core configuration rather than the view model's repository;
        // the result is null when the map has no entry for the id.
        val competition =
            UefaCoreConfiguration.getInstance().rsRepository.getCompetitionsMap()[competitionId]
        // This when is used as an expression without an else branch, so a new TabUiModel.Tab value
        // will not compile until it gets its own branch.
        val definition = when (tab) {
            // Overview uses the bare match path; the other tabs append a section name and a slash,
            // such as "lineups/".
            TabUiModel.Tab.OVERVIEW -> ScreenTrackingDefinition(
                pageType = "match",
                innerPageSubType = "current season",
                contentSection1 = "matches",
                contentSection2 = matchId,
                competition = competition,
                screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(matchId, homeTeamSlug, awayTeamSlug),
                extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                    matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                    legacyAwayTeamId, awayTeamSlug, competitionId
                )
            )

            TabUiModel.Tab.LINEUPS -> ScreenTrackingDefinition(
                pageType = "lineups",
                innerPageSubType = "current season",
                contentSection1 = "matches",
                contentSection2 = matchId,
                competition = competition,
                screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(
                    matchId, homeTeamSlug, awayTeamSlug
                ) + "lineups/",
                extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                    matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                    legacyAwayTeamId, awayTeamSlug, competitionId
                )
            )

            // Stats is the only tab with the subtype "match", and its suffix "statistics/" differs
            // from its page type.
            TabUiModel.Tab.STATS -> ScreenTrackingDefinition(
                pageType = "stats",
                innerPageSubType = "match",
                contentSection1 = "matches",
                contentSection2 = matchId,
                competition = competition,
                screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(
                    matchId, homeTeamSlug, awayTeamSlug
                ) + "statistics/",
                extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                    matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                    legacyAwayTeamId, awayTeamSlug, competitionId
                )
            )

            TabUiModel.Tab.INFO -> ScreenTrackingDefinition(
                pageType = "matchinfo",
                innerPageSubType = "current season",
                contentSection1 = "matches",
                contentSection2 = matchId,
                competition = competition,
                screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(
                    matchId, homeTeamSlug, awayTeamSlug
                ) + "matchinfo/",
                extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                    matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                    legacyAwayTeamId, awayTeamSlug, competitionId
                )
            )

            TabUiModel.Tab.STANDINGS -> {
                val competitionIdTracking = competitionId
                // The subtype is "league table" when standings are enabled for the resolved
                // competition and "group standings" otherwise.
                val isStandingsEnabled =
                    builder.rsRepository.isStandingsEnabled(competitionIdTracking)
                ScreenTrackingDefinition(
                    pageType = "standings",
                    innerPageSubType = if (isStandingsEnabled) "league table" else "group standings",
                    contentSection1 = "matches",
                    contentSection2 = matchId,
                    competition = competition,
                    screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(
                        matchId, homeTeamSlug, awayTeamSlug
                    ) + "standings/",
                    extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                        matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                        legacyAwayTeamId, awayTeamSlug, competitionId
                    )
                )
            }

            // Timeline uses "timeline" as both the page type and the subtype.
            TabUiModel.Tab.TIMELINE -> ScreenTrackingDefinition(
                pageType = "timeline",
                innerPageSubType = "timeline",
                contentSection1 = "matches",
                contentSection2 = matchId,
                competition = competition,
                screenNameSuffix = MatchDetailScreenTracking.buildMatchPath(
                    matchId, homeTeamSlug, awayTeamSlug
                ) + "timeline/",
                extraParameters = MatchDetailScreenTracking.createTrackingBundle(
                    matchId, matchTrackingStatus, legacyHomeTeamId, homeTeamSlug,
                    legacyAwayTeamId, awayTeamSlug, competitionId
                )
            )
        }
        // Sends the chosen definition; this is reached only when the tab index was in range.
        GlobalTrackerHelper.trackScreenWithConfig(definition)
    }
}
