package com.bradara.feature.teamdetail.presentation.subscreens.squad

import android.app.Application
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SquadDataService(
    private val application: Application,
    private val rsRepository: RSRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionSwitcher: CompetitionSwitcher,
    private val teamService: TeamService,
) {
    suspend fun getSquadData(
        team: Team,
        activeCompetition: CompetitionAndPhase,
        fetchSquadCompetition: CompetitionAndPhase,
        analyticsCompetition: CompetitionAndPhase,
        allRoundParticipants: List<RoundParticipants>,
        queryPosition: Int
    ): SquadTabInitialData? {

        // Any exception from the request becomes null, which moves the cascade below on to the
        // next competition. The call runs on the IO dispatcher and asks for both the A and B
        // lists.
        suspend fun loadSquad(competitionAndPhase: CompetitionAndPhase): TeamSquadDataModel? {
            return try {
                withContext(Dispatchers.IO) {
                    teamService.loadSquad(
                        competitionAndPhase.competitionId,
                        SeasonProvider.instance.getActiveSeason(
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

        // This records which competition actually returned the squad. Rounds, the competition
        // lookup and the theme below all key off it, not off the requested competition.
        var competitionForSquad: CompetitionAndPhase
        val playerListDataModel =
            run {
                // Attempt to fetch squad for the given phase cascading through provided competitions
                competitionForSquad = fetchSquadCompetition
                // Competitions are tried in a fixed order: fetch, then active, then analytics. If
                // all three yield null, the whole result is null.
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

        val fieldPositions = ClubSquadDataMapper.fieldPositions
        val teamType = if (team.typeIsNational) {
            TeamType.NATIONAL_TEAM
        } else {
            TeamType.CLUB
        }

        // This builds one entry per field position, in the order ClubSquadDataMapper gives. A
        // position with no group still gets an entry, with an empty label and no players.
        val playerList = fieldPositions.map { fieldPosition ->
            val displayName = playerListDataModel
                .fieldPositionGroups().find { it.fieldPosition() == fieldPosition }?.displayName.orEmpty()

            // Players from every group sharing this position are merged. The label above comes
            // from the first such group only.
            val filteredList = playerListDataModel
                .fieldPositionGroups()
                .filter { it.fieldPosition() == fieldPosition }
                .flatMap { it.players() }
            // sortedBy is stable, so players with the same list type keep their group order.
            val listItems = filteredList
                .sortedBy { it.listType() }
                .map { it.toListItem(teamType) }
            displayName to listItems
        }

        val coach = playerListDataModel
            .coach()?.let { coach ->
                coach.roleDisplayName() to ListItemModel(
                    id = 228,
                    imageUrl = coach.imageUrl().orEmpty(),
                    primaryText = coach.name(),
                    secondaryText = coach.countryName() ?: coach.countryCode(),
                    secondaryImage = null,
                )
            }

        val showListBColor = playerListDataModel
            .fieldPositionGroups()
            .any {
                it
                    .players()
                    .any { player ->
                        player.listType() == SquadListTypeModel.B_LIST
                    }
            }


        val currentCompetitionId = competitionForSquad.competitionId
        // These are rounds of the squad's competition that include this team, latest end date
        // first.
        val currentPhaseParticipants = allRoundParticipants
            .filter {
                it.round.competitionId == competitionForSquad.competitionId && it.teams.any { dataTeam -> dataTeam.id == team.id }
            }
            .sortedByDescending {
                it.round.endDate
            }
        val latestFinishedRound =
            currentPhaseParticipants.firstOrNull { it.round.isCurrent }?.round
        // This is the earliest start date within the current round's phase. With no current round,
        // the phase compared is null.
        val currentCompetitionFirstRound = currentPhaseParticipants
            .filter {
                it.round.competitionId == competitionForSquad.competitionId && it.round.phase == latestFinishedRound?.phase
            }
            .sortedBy {
                it.round.startDate
            }
            .firstOrNull()?.round?.startDate
        // This is the current round for this team in any competition, earliest end first. Its
        // phase picks the last round of the squad competition below.
        val currentPhaseNextRound = allRoundParticipants
            .filter {
                it.teams.any { dataTeam -> dataTeam.id == team.id } && it.round.isCurrent
            }
            .sortedBy {
                it.round.endDate
            }
            .firstOrNull()
        val currentCompetitionLastRound = allRoundParticipants
            .filter {
                it.round.phase == currentPhaseNextRound?.round?.phase
            }
            .filter {
                it.round.competitionId == competitionForSquad.competitionId
            }
            .sortedByDescending {
                it.round.endDate
            }
            .firstOrNull()?.round?.endDate
        // This is taken from the first participant entry whatever its competition, and is null
        // when the list is empty.
        val phaseIdName = allRoundParticipants.firstOrNull()?.round?.name

        val screenContent = rsRepository.getContent2(
            CoreContent.Type.TEAM_DETAIL,
            competitionSwitcher.getSelectedCompetition().competitionId,
        )
        val shouldShowCompetitionInfo =
            screenContent?.shouldShowCompetitionBadge ?: false

        val competition = rsRepository.getCompetition(competitionForSquad.competitionId)
        // As an expression, this when must cover every CompetitionPhaseModel value to compile.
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

        val competitionLogoResource = competitionThemeFactory
            .create(
                competitionForSquad.competitionId,
                latestFinishedRound?.name,
                latestFinishedRound?.phase?.name.let {
                    ThemeCompetitionPhase.fromName(
                        it
                    )
                },
            ).uiResources
            .getLogoResource()

        // The competition card appears only when remote content enables the badge and a display
        // name resolved. Otherwise the start and end dates go unused.
        val competitionModel = if (shouldShowCompetitionInfo && competitionDisplayName.isNotEmpty()) {
            val formattedStartDate = DateTimeHelper.formatDate(currentCompetitionFirstRound)
            val formattedEndDate = DateTimeHelper.formatDate(currentCompetitionLastRound)

            CompetitionModel(
                competitionLogoResource,
                competitionDisplayName,
                startDate = formattedStartDate,
                endDate = formattedEndDate,
                roundName = phaseIdName,
            )
        } else {
            null
        }
        return SquadTabInitialData(
            playerList = playerList,
            coach = coach,
            showListBColor = showListBColor,
            currentCompetitionId = currentCompetitionId,
            competitionModel = competitionModel,
            playerListDataModel = playerListDataModel,
            queryPosition = queryPosition
        )
    }
}
