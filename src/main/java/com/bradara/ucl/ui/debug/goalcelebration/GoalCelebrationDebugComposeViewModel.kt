package com.bradara.ucl.ui.debug.goalcelebration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.j
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.parseColor
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.MatchEventNotificationBuilder
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebrationScoreData
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalSlot
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GoalCelebrationDebugComposeViewModel @Inject constructor(
    private val settingsHelperV2: SettingsHelperV2,
    private val eventNotificationService: MatchEventNotificationService,
    private val rsRepository: RSRepository,
    private val teamService: TeamService
): ViewModel()  {

    lateinit var state: MutableStateFlow<GoalCelebrationDebugComposeState>
    val competitionSelectors: ArrayList<CompetitionSelectorData>

    init {
        // get all available competitions
        val competitions = rsRepository.localDataSource.competitions()
            // keep only competitions with goal celebration enabled
            .filter {
                val content = rsRepository.getContentV2(
                    contentType = CoreContent.Type.GOAL_CELEBRATION,
                    competitionId = it.competitionId
                )
                // Competitions with no config or a null enabled flag are dropped.
                content?.enabled == true
            }.map {
                // apply localisation to competition names
                val competitionName = LanguageHelper.getLocalized(it.competitionName()) ?: "-"
                CompetitionSelectorData(
                    id = it.competitionId,
                    code = it.competitionCode,
                    name = competitionName
                )
            }

        competitionSelectors = ArrayList(competitions)

        viewModelScope.launch {
            // select first competition in the list
            val defaultState = GoalCelebrationDebugComposeState(
                // default selected competition to the first
                selectedCompetition = competitionSelectors.first(),
                competitionsList = competitionSelectors
            )
            // state is assigned only when this coroutine runs, and the other methods read state.
            // They must not be called before this runs, because reading an unassigned lateinit
            // throws.
            state = MutableStateFlow(defaultState)
            state.emit(state.value)
        }
    }



    // helper functions for UI
    fun loadTeams() {
        viewModelScope.launch {
            val teams = teamService.loadTeamsForCompetitions(
                listOf(state.value.selectedCompetition.id)
            ).values.toList()

            // remove duplicate teams by id
            val distinctTeams = teams.distinctBy { it.id }
                .sortedBy { it.getDisplayName() }

            state.emit(state.value.copy(teamsList = distinctTeams))
        }
    }

    /**
     * team is the team id passed to loadSquad.
     */
    fun loadPlayers(team: String) {
        viewModelScope.launch {
            // load squad of the given team to get player photos
            val competitionId = state.value.selectedCompetition.id
            val seasonYear = SeasonProvider.getSeasonYear(competitionId)
            // Players from the A and B lists are merged.
            val listTypes = listOf(
                SquadListTypeModel.A_LIST,
                SquadListTypeModel.B_LIST
            )
            val players = teamService.loadSquad(
                competitionId = competitionId,
                seasonYear = seasonYear,
                teamId = team,
                phase = CompetitionPhaseModel.ALL,
                squadListTypes = listTypes
            )?.fieldPositionGroups?.flatMap {
                it.players
            }?.map {
                PlayerSelectorData(
                    id = it.id,
                    name = it.name,
                    imageUrl = it.imageUrl
                )
            }.orEmpty()


            state.emit(state.value.copy(playersList = players))
        }
    }

    /**
     * Only the chosen side's team is replaced; the other side stays selected.
     */
    fun onTeamSelected(isHomeTeamSelected: Boolean, selectedTeam: TeamDataModel) {
        viewModelScope.launch {
            // selecting a team clears the players, the scoring team, the player and both scores
            if (isHomeTeamSelected) {
                state.emit(
                    state.value.copy(
                        playersList = null,
                        selectedHomeTeam = selectedTeam,
                        selectedScoringTeamId = null,
                        selectedPlayer = null,
                        selectedHomeTeamScore = null,
                        selectedAwayTeamScore = null
                    )
                )
            } else {
                state.emit(
                    state.value.copy(
                        playersList = null,
                        selectedAwayTeam = selectedTeam,
                        selectedScoringTeamId = null,
                        selectedPlayer = null,
                        selectedHomeTeamScore = null,
                        selectedAwayTeamScore = null
                    )
                )
            }
        }
    }

    // helper functions to trigger Goal Celebration service
    fun sendTestNotification(selectOnlineImages: Boolean) {
        // Reads the state once so every field below comes from the same snapshot; the local name
        // shadows the property.
        val state = state.value
        val competition = state.selectedCompetition
        val homeTeam = state.selectedHomeTeam
        val awayTeam = state.selectedAwayTeam
        val homeScore = state.selectedHomeTeamScore
        val awayScore = state.selectedAwayTeamScore
        val player = state.selectedPlayer


        // A notification needs both teams, both scores and a player; if any is missing, nothing is
        // sent.
        if (homeTeam == null) return
        if (awayTeam == null) return
        if (homeScore == null) return
        if (awayScore == null) return
        if (player == null) return

        val homeScoreInt = homeScore
        val awayScoreInt = awayScore

        // A null or non-matching scoring team id counts as an away goal.
        val homeGoal = state.selectedScoringTeamId == homeTeam.id
        // score before the goal of the scoring side
        val homeScoreInt2 = if (homeGoal) homeScoreInt - 1 else homeScoreInt
        val awayScoreInt2 = if (!homeGoal) awayScoreInt - 1 else awayScoreInt

        // get additional data required for service
        val competitionId = competition.id
        val countryCode = (if (homeGoal) homeTeam.countryCode else awayTeam.countryCode).toString()
        val bgImageUrl = MatchEventNotificationBuilder.formatBackgroundImageUrl(
            settingsHelper = settingsHelperV2,
            competitionId = competitionId,
            countryCode = countryCode
        )

        // getTeamColors may return entries for several teams, so the entry for the scorer's team
        // is picked.
        val teamId = if (homeGoal) homeTeam.id else awayTeam.id
        val colors = MatchEventNotificationBuilder.getTeamColors(rsRepository, teamId)
        val matchingTeamColor = colors?.firstOrNull { teamColor -> teamColor.teamId == teamId }
        // Falls back to Color.n when there are no colors or none match teamId.
        val teamColor = matchingTeamColor?.color?.let { b(j(parseColor(it))) } ?: Color.n


        val playerImageUrl = MatchEventNotificationBuilder.buildPlayerImageUrl(
            settingsHelperV2,
            competitionId,
            SeasonProvider.getSeasonYear(competitionId),
            player.id
        )

        // load borders
        val borderImageUrl = rsRepository.getTeamBadgeUrl(
            competitionId = competition.id,
            locale = null,
            displayDensity = null
        )

        // build notification with input values
        val notificationData = EmotiveGoalNotificationData(
            bgImageResource = competition.code,
            playerImageUrl = if (selectOnlineImages) null else playerImageUrl,
            homeClubLogo = ClubLogoDataBuilder.buildDataModel(
                bigLogo = homeTeam.bigLogoUrl,
                mediumLogo = homeTeam.mediumLogoUrl,
                smallLogo = homeTeam.logoUrl,
                countryCode = homeTeam.countryCode,
                zoneBadge = borderImageUrl
            ),
            awayClubLogo = ClubLogoDataBuilder.buildDataModel(
                bigLogo = awayTeam.bigLogoUrl,
                mediumLogo = awayTeam.mediumLogoUrl,
                smallLogo = awayTeam.logoUrl,
                countryCode = awayTeam.countryCode,
                zoneBadge = borderImageUrl
            ),
            score = GoalCelebrationScoreData(
                newScoreboardValue = if (homeGoal) homeScoreInt else awayScoreInt,
                homeScore = homeScoreInt2,
                awayScore = awayScoreInt2,
                goalTime = ComposeStringBuilder("10"),
                scoringSide = if(homeGoal) GoalSlot.HOME else GoalSlot.AWAY
            ),
            scorerName = player.name,
            bgImageUrl = bgImageUrl,
            scorerTeamColor = Color(teamColor),
            scorerTypeInt = (1..7).random(),
            isPremiumUser = rsRepository.getContentV2(
                contentType = CoreContent.Type.GOAL_CELEBRATION,
                competitionId = competitionId
            )?.isFullVersion == true,
        )
        // Every test event uses the same fixed id.
        val event = EmotiveGoalNotification(
            id = "random_test_id",
            data = notificationData,
        )

        // handle notification
        eventNotificationService.handleNotification(event)
    }

}
