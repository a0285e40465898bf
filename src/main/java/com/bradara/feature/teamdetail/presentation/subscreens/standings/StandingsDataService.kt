/*
 * Builds the initial data for a team's standings tab from remote settings and the standings
 * repository. The private loader finds the competition that the team-detail content points at and
 * lists its standings competitions, one switcher item per phase. It then loads this team's group
 * standings for every item. The public method takes that result and picks a starting group by a
 * three-step fallback on competition id. It also keeps only the switcher items that have loaded
 * groups and adds a national-team flag. The class holds no state of its own beyond its injected
 * dependencies.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings

import android.app.Application
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.api.competition.models.team.toTeamDataModel
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStandingsData
import javax.inject.Inject

class StandingsDataService @Inject constructor(
    private val application: Application,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val standingsRepository: StandingsRepository,
    private val followedTeamsController: FollowedTeamsController,
) {

    /**
     * Matching is on competition id only; the phase carried by each CompetitionAndPhase is not
     * compared. The result is returned with every value it needs, so callers need not call
     * anything else first.
     */
    suspend fun getStandingsData(
        team: Team,
        initialSelectedCompetitionPhase: CompetitionAndPhase,
        seasonSelectedCompetitionPhase: CompetitionAndPhase,
        currentSeasonStandingInitialCompetitionPhase: CompetitionAndPhase,
    ): StandingsTabInitialData {
        // Destructures by position, so this relies on TeamDetailStandingsData yielding the group
        // standings first and the switcher items second.
        val (allStandings, allTeamStandings) = loadStandingsDataForTeam(team)
        // Prefer the season selection, then the initial selection, then the current season's initial phase
        var initStanding = allStandings.firstOrNull { groupStanding ->
            groupStanding.groupCompetitionId == seasonSelectedCompetitionPhase.competitionId
        }

        // Each step takes the first group with a matching id. If a competition has several groups
        // or phases loaded, the earliest one in load order wins. If no id matches at all,
        // initStanding stays null.
        if (initStanding == null) {
            initStanding = allStandings.firstOrNull { groupStanding ->
                groupStanding.groupCompetitionId == initialSelectedCompetitionPhase.competitionId
            }
            if (initStanding == null) {
                initStanding = allStandings.firstOrNull { groupStanding ->
                    groupStanding.groupCompetitionId == currentSeasonStandingInitialCompetitionPhase.competitionId
                }
            }
        }
        // Keeps a switcher item only if at least one loaded group has the same competition id.
        // With an empty standings list, nothing is added. Because matching ignores phase, all
        // phase items of a competition survive once any of its groups loaded. For example, two
        // phase items of competition "A" plus one group of "A" keeps both items.
        val filteredTeamStandings: List<CompetitionSwitcherItem> = buildList {
            allTeamStandings.forEach { competitionSwitcherItem ->
                if (allStandings.isEmpty()) return@forEach

                if (allStandings.any { groupStanding ->
                        groupStanding.groupCompetitionId == competitionSwitcherItem.competitionId
                    }) {
                    add(competitionSwitcherItem)
                }
            }
        }
        // Searches the unfiltered switcher list and compares ids only, so with several phases the
        // first phase item of that competition is chosen. When initStanding is null, no item built
        // by the loader matches, since each one has a non-null id, and the result is null.
        val initSelectedCompetitionSwitcher =
            allTeamStandings.firstOrNull { competitionSwitcherItem ->
                competitionSwitcherItem.competitionId == initStanding?.groupCompetitionId
            }
        // The flag comes from the globally selected competition's type, not from the team itself.
        val isNationalTeam = competitionSwitcher.getSelectedCompetition().type == CompetitionType.NATIONAL
        // Arguments are positional, so their order must follow the StandingsTabInitialData
        // constructor.
        return StandingsTabInitialData(
            team,
            ArrayList(filteredTeamStandings),
            initSelectedCompetitionSwitcher,
            isNationalTeam,
            initStanding,
            ArrayList(allStandings),
        )
    }

    /**
     * Runs in four steps: it resolves a competition code, lists the standings competitions for it,
     * expands each into phase items, then loads standings per item.
     */
    private suspend fun loadStandingsDataForTeam(team: Team): TeamDetailStandingsData {
        // The allowedTheme of the team-detail content for the selected competition is used as a
        // competition code. It is null when that content is missing.
        val currentCompetitionCode =
            rsRepository.getContent(
                CoreContent.Type.TEAM_DETAIL,
                competitionSwitcher.getSelectedCompetition().competitionId,
            )?.allowedTheme
        // If no cached competition has that code, a null id is passed to getCompetitionsByType.
        val currentCompetition = rsRepository.localDataSource.getCachedCompetitions()
            .firstOrNull { competition ->
                competition.competitionCode == currentCompetitionCode
            }
        val allStandingsCompetitions =
            rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, currentCompetition?.competitionId)

        val selectableCompetitions: List<List<CompetitionSwitcherItem>> =
            allStandingsCompetitions.mapNotNull { competition ->
                // A competition without an id has no standings to load.
                val competitionId = competition.competitionId ?: return@mapNotNull null
                // The active season can be null; it is passed as is to the display name and the
                // theme resources.
                val seasonYear = SeasonProvider
                    .getActiveSeason(application.applicationContext, competitionId)?.seasonYear
                val standingsRSContent =
                    rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)

                // Phases from remote standings content are preferred. When that content or its
                // phase list is null, a single phase from getStandingsPhase is used. A competition
                // with two listed phases therefore yields two switcher items sharing one id.
                val phases =
                    standingsRSContent?.phasesAsCompetitions
                        ?: listOf(rsRepository.getStandingsPhase(competitionId))

                phases.map { phase ->
                    CompetitionSwitcherItem(
                        competitionId = competitionId,
                        competitionName = competition.competitionNameForLang(seasonYear, phase),
                        competitionIcon = resourcesProvider.getResourcesForCompetition(
                            competitionId,
                            seasonYear,
                            ThemeCompetitionPhase.fromName(phase),
                        )
                            .getCompetitionLogo(null),
                        phase = phase,
                    )
                }
            }
        // Flattening keeps the order competition first, then phase. The standings below are loaded
        // and concatenated in that same order.
        val allSelectableCompetitions: List<CompetitionSwitcherItem> =
            selectableCompetitions.flatten()
        val teamDataModel = team.toTeamDataModel()
        // The standings season is the team's own season, not the per-competition active season
        // used for names and logos above. It is "current" when the team has no data model or
        // season.
        val seasonYear: String = teamDataModel?.seasonYear ?: "current"
        // Each item's standings load one after another, limited to this team's id. Groups for
        // which createFromGroupStandings returns null are dropped. The followed-team ids and
        // remote flags are read again for every group. Each group then becomes a UI model with
        // dividers taken from the competition's standings league format.
        return TeamDetailStandingsData(
            rawDataResponse = allSelectableCompetitions.map { selectableCompetition ->
                standingsRepository.loadStandings(
                    competitionId = selectableCompetition.competitionId,
                    season = seasonYear,
                    teamIds = setOf(team.id),
                    phase = selectableCompetition.phase,
                ).mapNotNull { group ->
                    IGroupStandingsDataModelImpl.createFromGroupStandings(
                        groupStandings = group,
                        config = GroupStandingsDataModelConfig(
                            favouriteTeamIds = followedTeamsController.getFollowedTeamIds(),
                            highlightedTeamIds = listOf(team.id),
                            isRankingEnabled = rsRepository.isRankingDisplayed(selectableCompetition.competitionId),
                            isStandingsEnabled = rsRepository.isStandingsEnabled(selectableCompetition.competitionId),
                            linkAction = StandingsLinkAction.ALL_STANDINGS,
                            footnoteText = rsRepository.getStandingsFootnote(selectableCompetition.competitionId),
                            footnoteTextWithLink = FootnoteTextWithLink.from(
                                rsRepository.getStandingsLegendFootnote(selectableCompetition.competitionId),
                            ),
                        ),
                        competitionId = selectableCompetition.competitionId,
                        getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                        withFormGuide = false,
                    )
                }.map { it.toGroupStandingUIModel() }
                    .map { model ->
                        model.withDividers(
                            rsRepository.getContent(
                                CoreContent.Type.STANDINGS,
                                selectableCompetition.competitionId,
                            )?.standingsLeagueFormat?.divider,
                        )
                    }
            }.flatten(),
            selectableCompetitions = allSelectableCompetitions,
        )
    }
}
