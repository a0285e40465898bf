/*
 * Builds the opening data for a team's squad tab. It loads the squad from the team service, trying
 * up to three competitions in turn, then groups the players into field-position sections and picks
 * out the coach. It also works out the competition's dates, name and logo from the round
 * participants and remote settings. The competition whose squad loaded is the one every later
 * lookup uses. Null comes back only when none of the three loads succeeds.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.squad

import android.app.Application
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.squad.ClubSquadDataMapper
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.competition.CompetitionAndPhase
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.date.DateTimeHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the injected collaborators, so each call depends only on its
 * arguments and what it loads.
 */
class SquadDataService @Inject constructor(
    private val application: Application,
    private val rsRepository: RSRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionSwitcher: CompetitionSwitcher,
    private val teamService: TeamService,
) {
    /**
     * queryPosition is not read here; it is passed through unchanged as the result's placeholder.
     */
    suspend fun getSquadData(
        team: Team,
        activeCompetition: CompetitionAndPhase,
        fetchSquadCompetition: CompetitionAndPhase,
        analyticsCompetition: CompetitionAndPhase,
        allRoundParticipants: List<RoundParticipants>,
        queryPosition: Int
    ): SquadTabInitialData? {

        // Asks for both list A and list B players for the team in the given competition and phase,
        // using that competition's active season. The network call runs on the IO dispatcher. Any
        // exception turns into null, which lets the caller move on to the next competition.
        suspend fun loadSquad(competitionAndPhase: CompetitionAndPhase): TeamSquadDataModel? {
            return try {
                withContext(Dispatchers.IO) {
                    teamService.loadSquad(
                        competitionAndPhase.competitionId,
                        SeasonProvider.getActiveSeason(
                            application,
                            competitionAndPhase.competitionId
                        )?.seasonYear.orEmpty(),
                        team.id,
                        competitionAndPhase.phase,
                        listOf(
                            SquadListTypeModel.A_LIST,
                            SquadListTypeModel.B_LIST,
                        )
                    )
                }
            } catch (e: Exception) {
                null
            }
        }

        // Assigned inside the run block so the rest of the method knows which competition the
        // squad actually came from.
        var competitionForSquad: CompetitionAndPhase
        val playerListDataModel =
            run {
                // Attempt to fetch squad for the given phase cascading through provided competitions
                competitionForSquad = fetchSquadCompetition
                // The order is fetchSquadCompetition, then activeCompetition, then
                // analyticsCompetition. For example, if the first load fails and the second
                // succeeds, competitionForSquad is activeCompetition and the third is never tried.
                var squad = loadSquad(fetchSquadCompetition)
                if (squad == null) {
                    competitionForSquad = activeCompetition
                    squad = loadSquad(activeCompetition)
                }
                if (squad == null) {
                    competitionForSquad = analyticsCompetition
                    squad = loadSquad(analyticsCompetition)
                }
                squad
            } ?: return null

        // This list fixes the order of the sections. A position with no matching group still gives
        // a section, with an empty name and no players.
        val fieldPositions = ClubSquadDataMapper.fieldPositions
        val fieldPositionGroups = playerListDataModel.squad.filterIsInstance<FieldPositionGroupDataModel>()
        val teamType = if (team.typeIsNational) {
            TeamType.NATIONAL_TEAM
        } else {
            TeamType.CLUB
        }

        val playerList = fieldPositions.map { fieldPosition ->
            val displayName = fieldPositionGroups
                .find { it.fieldPosition == fieldPosition }?.fieldPositionName.orEmpty()

            // Several groups can share one field position, so all their players are merged into a
            // single section.
            val filteredList = fieldPositionGroups
                .filter { it.fieldPosition == fieldPosition }
                .flatMap { it.players }
            // sortedBy is stable, so players of the same list type keep their original order.
            val listItems = filteredList
                .sortedBy { it.listType }
                .map { it.toListItem(teamType) }
            displayName to listItems
        }

        // A pair of the coach's role name and a row whose secondary text is the country name, or
        // the country code when the name is missing. It is null when the squad has no main coach.
        val coach = playerListDataModel
            .mainCoach?.let { coach ->
                coach.roleDisplayName() to ListItemModel(
                    id = coach.id(),
                    avatarUrl = coach.imageUrl().orEmpty(),
                    primaryText = coach.name(),
                    subtitle = null,
                    secondaryText = coach.countryName() ?: coach.countryCode(),
                )
            }

        // True if any player in any group is on list B. The screen uses this for the list B
        // marking.
        val showListBColor = fieldPositionGroups
            .any {
                it
                    .players
                    .any { player ->
                        player.listType == SquadListTypeModel.B_LIST
                    }
            }


        val currentCompetitionId = competitionForSquad.competitionId
        // Rounds of the squad's competition that include this team, sorted so the latest end date
        // comes first.
        val currentPhaseParticipants = allRoundParticipants
            .filter {
                it.round.competitionId == competitionForSquad.competitionId && it.teams.any { dataTeam -> dataTeam.id == team.id }
            }
            .sortedByDescending {
                it.round.dateTo
            }
        // Because of that sort, this is the active round with the latest end date, or null when
        // none is active.
        val latestFinishedRound =
            currentPhaseParticipants.firstOrNull { it.round.active }?.round
        // The earliest start date among this team's rounds in the same phase as that active round.
        val currentCompetitionFirstRound = currentPhaseParticipants
            .filter {
                it.round.competitionId == competitionForSquad.competitionId && it.round.phase == latestFinishedRound?.phase
            }
            .sortedBy {
                it.round.dateFrom
            }
            .firstOrNull()?.round?.dateFrom
        // Searches every competition, not only the squad's, for the team's active round that ends
        // soonest.
        val currentPhaseNextRound = allRoundParticipants
            .filter {
                it.teams.any { dataTeam -> dataTeam.id == team.id } && it.round.active
            }
            .sortedBy {
                it.round.dateTo
            }
            .firstOrNull()
        // The latest end date among the squad competition's rounds that share the phase of that
        // next round. These rounds are not filtered by team.
        val currentCompetitionLastRound = allRoundParticipants
            .filter {
                it.round.phase == currentPhaseNextRound?.round?.phase
            }
            .filter {
                it.round.competitionId == competitionForSquad.competitionId
            }
            .sortedByDescending {
                it.round.dateTo
            }
            .firstOrNull()?.round?.dateTo
        // Taken from the first participant entry, whatever competition it belongs to.
        val phaseIdName = allRoundParticipants.firstOrNull()?.round?.seasonYear

        // The badge flag comes from the screen content of the currently selected competition,
        // which may differ from competitionForSquad. It counts as false when the content is
        // missing.
        val screenContent = rsRepository.getContent2(
            CoreContent.Type.TEAM_DETAIL,
            competitionSwitcher.getSelectedCompetition().competitionId,
        )
        val shouldShowCompetitionInfo =
            screenContent?.shouldShowCompetitionBadge ?: false

        val competition = rsRepository.getCompetition(competitionForSquad.competitionId)
        // Every CompetitionPhaseModel value maps one-to-one to a Round.Phase of the same name, and
        // the name is used to build the competition's display name.
        val round = when (competitionForSquad.phase) {
            CompetitionPhaseModel.PREQUALIFYING -> Round.Phase.PREQUALIFYING
            CompetitionPhaseModel.QUALIFYING -> Round.Phase.QUALIFYING
            CompetitionPhaseModel.TOURNAMENT -> Round.Phase.TOURNAMENT
            CompetitionPhaseModel.ALL -> Round.Phase.ALL
        }
        val competitionDisplayName =
            competition.competitionNameForLang(
                phaseIdName,
                round?.name
            )

        // The theme phase comes from the active round's phase name; when there is no active round,
        // null is passed to fromName.
        val competitionLogoResource = competitionThemeFactory
            .create(
                competitionForSquad.competitionId,
                phase = latestFinishedRound?.phase?.name.let {
                    ThemeCompetitionPhase.fromName(
                        it
                    )
                },
            ).uiResources
            .getCompetitionLogo(null)

        // The competition block is shown only when remote settings allow the badge and the display
        // name is not empty. Otherwise it is null.
        val competitionModel = if (shouldShowCompetitionInfo && competitionDisplayName.isNotEmpty()) {
            // Either date can be null here: the start date when the team has no rounds in that
            // phase, the end date when no matching rounds are found.
            val formattedStartDate = DateTimeHelper.formatDate(currentCompetitionFirstRound)
            val formattedEndDate = DateTimeHelper.formatDate(currentCompetitionLastRound)

            CompetitionModel(
                competitionLogoResource,
                competitionDisplayName,
                startDate = formattedStartDate,
                endDate = formattedEndDate,
                seasonYear = phaseIdName,
            )
        } else {
            null
        }
        // playerList is copied into an ArrayList before it is handed to the tab.
        return SquadTabInitialData(
            playersData = ArrayList(playerList),
            coachData = coach,
            containsListBPlayer = showListBColor,
            activeCompetitionId = currentCompetitionId,
            competitionModel = competitionModel,
            teamSquadDataModel = playerListDataModel,
            placeholder = queryPosition
        )
    }
}

/**
 * A squad player as a row of the list: a list B player's name carries the "*" that the squad note
 * explains; a club's player shows their country (name, else code, else "-"), a national team's
 * player none; the jersey number, when known, is the subtitle.
 */
private fun SquadPlayerDataModel.toListItem(teamType: TeamType): ListItemModel =
    ListItemModel(
        id = id,
        avatarUrl = imageUrl.orEmpty(),
        primaryText = if (listType == SquadListTypeModel.B_LIST) "$name*" else name,
        subtitle = jerseyNumber?.toString(),
        secondaryText = when (teamType) {
            // For club teams the fallback order is country name, then country code, then "-".
            TeamType.CLUB -> countryName ?: countryCode ?: "-"
            // National team rows leave the country out.
            TeamType.NATIONAL_TEAM -> null
        },
    )
