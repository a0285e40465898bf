/*
 * Builds the squad screen state for one team. On creation it loads a squad by trying several
 * competition ids in turn, then groups players by field position, builds the coach card and checks
 * for B-list players. It also derives an optional competition badge, with a date range, from the
 * club detail state's rounds. The result goes into a state flow that starts as loading and is then
 * set once to success or error. Player taps act only after success and open player detail with the
 * competition id whose squad loaded.
 */
package com.bradara.android.core.ui.club.squad

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.date.DateTimeHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The club detail state is passed in through the assisted factory; the other dependencies are
 * injected.
 */
@HiltViewModel(assistedFactory = ClubSquadScreenViewModel.Factory::class)
internal class ClubSquadScreenViewModel @AssistedInject constructor(
    @Assisted private val clubDetailState: ClubDetailState,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val remoteSettingsRepository: RSRepository,
    private val teamService: TeamService,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(clubDetailState: ClubDetailState): ClubSquadScreenViewModel
    }

    /**
     * Written only by the init coroutine, once, to either Error or Success; nothing sets it back
     * to Loading.
     */
    val uiState = MutableStateFlow<UIState<ClubSquadScreenUIState>>(UIState.Loading)

    init {
        // Runs in viewModelScope, so the work stops when the view model is cleared; if it stops
        // before the end, the state stays Loading.
        viewModelScope.launch {
            // activeCompetitionId is the id whose squad loaded, or the fallback id when every
            // attempt gave nothing.
            val (teamSquad, activeCompetitionId) = loadTeamSquad()
            // The team's kind comes with the loaded club detail state.
            val competitionType = if (clubDetailState.team.typeIsNational) TeamType.NATIONAL_TEAM else TeamType.CLUB

            // A missing squad shows the error state. Nothing retries.
            if (teamSquad == null) {
                uiState.value = UIState.Error()
            } else {
                // Squad entries of any other kind are dropped here, so they count neither as
                // players nor in the B-list check.
                val fieldPositionGroups = teamSquad.squad.filterIsInstance<FieldPositionGroupDataModel>()
                // Output order follows ClubSquadDataMapper.fieldPositions, not the response order.
                // Every position yields one pair even with no matching group, and then it is an
                // empty name with an empty list. For example, a response with groups for only two
                // positions still gives ("", []) for each other position.
                val players = ClubSquadDataMapper.fieldPositions.map { fieldPosition ->
                    val fieldPositionName =
                        fieldPositionGroups.find { it.fieldPosition == fieldPosition }?.fieldPositionName
                            ?: ""
                    // Groups that share a position are merged before sorting, so jersey 7 from one
                    // group and 3 from another come out as 3, 7.
                    val changePositions = fieldPositionGroups.asSequence()
                        .filter { it.fieldPosition == fieldPosition }
                        .flatMap { it.players.asSequence() }
                        .sortedBy { it.jerseyNumber }
                        .map { ClubSquadDataMapper.toListItemModel(it, competitionType) }
                        .toList()

                    fieldPositionName to changePositions
                }
                // The coach's role titles the coach card; the country (name, else code) is the
                // second line.
                val coach = teamSquad.mainCoach?.let {
                    it.roleDisplayName() to ListItemModel(
                        id = it.id(),
                        avatarUrl = it.imageUrl().orEmpty(),
                        primaryText = it.name(),
                        subtitle = null,
                        secondaryText = it.countryName() ?: it.countryCode(),
                    )
                }
                // True as soon as any player in any position group is on the B list.
                val hasListBPlayer = fieldPositionGroups.any { changeModel ->
                    changeModel.players.any { it.listType == SquadListTypeModel.B_LIST }
                }

                // Looked up by the id whose squad actually loaded, which may be the previous or
                // fallback competition.
                val competition = remoteSettingsRepository.getCompetition(activeCompetitionId)

                val team = clubDetailState.team
                // Rounds of the loaded competition that list this team, latest end date first; a
                // null teams list counts as the team not taking part.
                val orderedFilteredCompetitions =
                    clubDetailState.competitionsAndRounds.filter { roundParticipantsModel ->
                        roundParticipantsModel.round.competitionId == activeCompetitionId && roundParticipantsModel.teams?.any { it.id == team.id } == true
                    }
                        .sortedByDescending { it.round.toDate }
                // Because of the descending order, this is the active round with the latest end
                // date, or null when none is active.
                val roundActive = orderedFilteredCompetitions.firstOrNull { it.round.active }?.round
                // Keeps only the rounds in the active round's phase, earliest start first.
                val orderedAllCompetitions = orderedFilteredCompetitions.filter {
                    it.round.competitionId == competition.competitionId && it.round.phase == roundActive?.phase
                }.sortedBy { it.round.fromDate }

                // The badge start date is the earliest start in that phase, or null when no round
                // matched.
                val fromDate = orderedAllCompetitions.firstOrNull()?.round?.fromDate
                // Across every competition, the active round for this team with the earliest end
                // date; only its phase is used below.
                val firstCompetitions =
                    clubDetailState.competitionsAndRounds.filter { roundParticipantsModel ->
                        roundParticipantsModel.round.active && roundParticipantsModel.teams?.any {
                            it.id == team.id
                        } == true
                    }
                        .sortedBy { it.round.toDate }.firstOrNull()

                // The end date is the latest end of any round in that phase, whatever its
                // competition or teams. With rounds ending on day 10 and day 20, it is day 20.
                val toDate = clubDetailState.competitionsAndRounds
                    .filter { model -> model.round.phase == firstCompetitions?.round?.phase }
                    .sortedByDescending { it.round.toDate }
                    .firstOrNull()?.round?.toDate
                // Taken from the first listed round, whatever competition it belongs to.
                val seasonYear = clubDetailState.competitionsAndRounds.firstOrNull()?.round?.seasonYear
                val competitionContent =
                    remoteSettingsRepository.getContent(CoreContent.Type.TEAM_DETAIL, activeCompetitionId)
                // A missing content entry counts as the badge being off.
                val shouldShowBadgeCompetition =
                    competitionContent?.shouldShowCompetitionBadge == true
                // The name depends on the season year and the active phase name; the phase name is
                // null when no round is active.
                val competitionName = competition.competitionNameForLang(seasonYear, roundActive?.phase?.name)

                uiState.value = UIState.Success(
                    ClubSquadScreenUIState(
                        playersData = players,
                        coachData = coach,
                        containsListBPlayer = hasListBPlayer,
                        activeCompetitionId = activeCompetitionId,
                        // The competition label shows only where the badge is enabled and the
                        // competition has a name.
                        competitionModel = if (shouldShowBadgeCompetition && competitionName.isNotEmpty()) {
                            // The logo comes from the competition theme for the loaded id and the
                            // active round's phase.
                            CompetitionModel(
                                logoResource = competitionThemeFactory.create(
                                    activeCompetitionId,
                                    phase = ThemeCompetitionPhase.fromName(roundActive?.phase?.name),
                                ).uiResources.getCompetitionLogo(null),
                                title = competitionName,
                                startDate = DateTimeHelper.formatDate(fromDate),
                                endDate = DateTimeHelper.formatDate(toDate),
                                seasonYear = seasonYear,
                            )
                        } else {
                            null
                        },
                    )
                )
            }
        }
    }

    /**
     * Exposed as a function value so the screen can pass it on as is; the Context argument is not
     * used.
     */
    val onPlayerClick: (Context, String) -> Unit = { _, playerId ->
        when (val state = uiState.value) {
            is UIState.Error -> { /* no-op */
            }

            UIState.Loading -> { /* no-op */
            }

            is UIState.Success -> {
                // Opens player detail with this team, no match, and the competition id whose squad
                // loaded.
                UefaCoreConfiguration.getInstance().openers.playerDetailOpener
                    .openPlayerDetail(
                        playerId = playerId,
                        matchId = null,
                        teamId = clubDetailState.team.id,
                        playerDetailParams = listOf(
                            PlayerDetailParams(state.data.activeCompetitionId, null)
                        )
                    )
            }
        }
    }

    /**
     * The season is resolved per competition id, and both A and B lists are requested across all
     * match phases; exceptions reach the caller.
     */
    private suspend fun loadSquad(competitionId: String): TeamSquadDataModel? =
        withContext(Dispatchers.IO) {
            teamService.loadSquad(
                competitionId = competitionId,
                seasonId = SeasonProvider.getSeasonYear(competitionId),
                teamId = clubDetailState.team.id,
                selectedMatchPhase = CompetitionPhaseModel.ALL,
                listTypes = listOf(
                    SquadListTypeModel.A_LIST,
                    SquadListTypeModel.B_LIST
                )
            )
        }
    // Tries the next, the previous and then the fallback competition until a squad loads.
    private suspend fun loadTeamSquad(): Pair<TeamSquadDataModel?, String> {
        val nextCompetitionId = clubDetailState.nextCompetitionId
        // An exception is treated like a null squad, and the next id is tried.
        var teamSquad = try { loadSquad(nextCompetitionId) } catch (e: Exception) { null }
        if (teamSquad != null) return Pair(teamSquad, nextCompetitionId)

        val previousCompetitionId = clubDetailState.previousCompetitionId
        teamSquad = try { loadSquad(previousCompetitionId) } catch (e: Exception) { null }
        if (teamSquad != null) return Pair(teamSquad, previousCompetitionId)

        val lastCompetitionId = clubDetailState.fallbackCompetitionId
        teamSquad = try { loadSquad(lastCompetitionId) } catch (e: Exception) { null }
        // The fallback id is returned even when its squad is null, so the caller shows the error
        // state.
        return Pair(teamSquad, lastCompetitionId)
    }
}
