/*
 * Builds a goal celebration notification from hand-picked values on a debug screen. Construction
 * lists the competitions whose goal celebration content is enabled. The user then picks a
 * competition, home and away teams, a scoring team, a scorer and the scores. Each pick emits a
 * copy of the one state flow and clears the picks that depend on it, so teams load after a
 * competition and players after a scoring team. sendTestNotification reads that state, returns
 * without sending until both teams, both scores and a player are set, and passes the built event
 * to the notification service.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.parseColor
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.MatchEventNotificationBuilder
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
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

    /**
     * Assigned only inside the coroutine launched from init, so every other method relies on that
     * coroutine having run before it reads state; each update copies state.value and emits the
     * copy.
     */
    lateinit var state: MutableStateFlow<GoalCelebrationDebugComposeState>
    /**
     * Fixed at construction; every state built by emptyState shares this same list.
     */
    val competitionSelectors: ArrayList<CompetitionSelectorData>

    init {
        // get all available competitions
        val competitions = rsRepository.localDataSource.getCachedCompetitions()
            // keep only competitions with goal celebration enabled
            .filter {
                // A competition is kept only when its GOAL_CELEBRATION content exists and is
                // enabled; null content drops it.
                val content = rsRepository.getContent2(
                    type = CoreContent.Type.GOAL_CELEBRATION,
                    competitionId = it.competitionId
                )
                content?.enabled == true
            }.map {
                // apply localisation to competition names
                val competitionName = LanguageHelper.getLocalized(it.competitionName(null, null)) ?: "-"
                // A null id or code becomes an empty string, and a name with no localisation shows
                // as "-".
                CompetitionSelectorData(
                    id = it.competitionId.orEmpty(),
                    code = it.competitionCode.orEmpty(),
                    name = competitionName
                )
            }

        competitionSelectors = ArrayList(competitions)

        viewModelScope.launch {
            // select first competition in the list
            // (or an empty placeholder when no competition has goal celebration enabled)
            val defaultState = emptyState(
                competitionSelectors.firstOrNull() ?: CompetitionSelectorData(id = "", code = "", name = "-")
            )
            // The flow is created here rather than at the field, which is why the field is
            // lateinit.
            state = MutableStateFlow(defaultState)
            // A state flow ignores a value equal to the one it holds, so this emit changes nothing
            // for collectors.
            state.emit(state.value)
            // the teams of the default competition, as a picked competition loads its own
            if (competitionSelectors.isNotEmpty()) loadTeams()
        }
    }



    /**
     * The given competition with nothing else selected or loaded.
     */
    private fun emptyState(competition: CompetitionSelectorData) = GoalCelebrationDebugComposeState(
        selectedCompetition = competition,
        competitionsList = competitionSelectors,
        teamsList = null,
        playersList = null,
        selectedhomeTeam = null,
        selectedawayTeam = null,
        selectedScoringTeamId = null,
        selectedPlayer = null,
        selectedHomeTeamScore = null,
        selectedAwayTeamScore = null
    )

    // helper functions for UI
    fun loadTeams() {
        viewModelScope.launch {
            // The service result's values are lists of teams, which are flattened into one list
            // for the selected competition.
            val teams = teamService.loadTeamsForCompetitions(
                listOf(state.value.selectedCompetition.id)
            ).values.flatten()

            // remove duplicate teams by id
            val distinctTeams = teams.distinctBy { it.id }
                .sortedBy { it.getDisplayName() }

            // Only teamsList changes; teams and scores already picked are kept.
            state.emit(state.value.copy(teamsList = distinctTeams))
        }
    }

    /**
     * team is a team id; the A and B squad lists are loaded for the selected competition's season
     * across all phases.
     */
    fun loadPlayers(team: String) {
        viewModelScope.launch {
            // load squad of the given team to get player photos
            val competitionId = state.value.selectedCompetition.id
            val seasonYear = SeasonProvider.getSeasonYear(competitionId)
            val listTypes = listOf(
                SquadListTypeModel.A_LIST,
                SquadListTypeModel.B_LIST
            )
            // A null result at any step becomes an empty list, so playersList ends up empty rather
            // than null, which would mean not loaded.
            val players = teamService.loadSquad(
                competitionId = competitionId,
                seasonId = seasonYear,
                teamId = team,
                selectedMatchPhase = CompetitionPhaseModel.ALL,
                listTypes = listTypes
            )?.squad?.filterIsInstance<FieldPositionGroupDataModel>()?.flatMap {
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
     * The flag decides which side is replaced; the other side's team is kept.
     */
    fun onTeamSelected(isHomeTeamSelected: Boolean, selectedTeam: TeamDataModel) {
        viewModelScope.launch {
            // selecting a team clears the players, the scoring team, the player and both scores
            if (isHomeTeamSelected) {
                state.emit(
                    state.value.copy(
                        playersList = null,
                        selectedhomeTeam = selectedTeam,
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
                        selectedawayTeam = selectedTeam,
                        selectedScoringTeamId = null,
                        selectedPlayer = null,
                        selectedHomeTeamScore = null,
                        selectedAwayTeamScore = null
                    )
                )
            }
        }
    }

    /**
     * A new competition clears every selection below it and loads its teams.
     */
    fun onCompetitionSelected(competition: CompetitionSelectorData) {
        viewModelScope.launch {
            // emptyState also sets teamsList to null, so no teams show until loadTeams emits.
            state.emit(emptyState(competition))
            // loadTeams starts its own coroutine and reads state.value, which already holds the
            // new competition after the emit above.
            loadTeams()
        }
    }

    /**
     * The scorer is picked from the scoring team's squad, so its players are loaded; the scores
     * start at the lowest that the goal allows (1 for the scoring side, 0 for the other).
     */
    fun onScoringTeamSelected(teamId: String) {
        viewModelScope.launch {
            // Any id other than the home team's counts as an away goal: with home id "A", teamId
            // "B" gives home 0 and away 1.
            val homeGoal = teamId == state.value.selectedhomeTeam?.id
            state.emit(
                state.value.copy(
                    playersList = null,
                    selectedScoringTeamId = teamId,
                    selectedPlayer = null,
                    selectedHomeTeamScore = if (homeGoal) 1 else 0,
                    selectedAwayTeamScore = if (homeGoal) 0 else 1
                )
            )
            // playersList was set to null above, so the earlier squad is not shown while this one
            // loads.
            loadPlayers(teamId)
        }
    }

    fun onPlayerSelected(player: PlayerSelectorData) {
        viewModelScope.launch {
            state.emit(state.value.copy(selectedPlayer = player))
        }
    }

    /**
     * The score is stored without a range check; sendTestNotification subtracts one from the
     * scoring side, so 0 there gives -1 before the goal.
     */
    fun updateHomeTeamScore(score: Int) {
        viewModelScope.launch {
            state.emit(state.value.copy(selectedHomeTeamScore = score))
        }
    }

    fun updateAwayTeamScore(score: Int) {
        viewModelScope.launch {
            state.emit(state.value.copy(selectedAwayTeamScore = score))
        }
    }

    // helper functions to trigger Goal Celebration service
    fun sendTestNotification(selectOnlineImages: Boolean) {
        // A snapshot that shadows the field, so every read below comes from one state value.
        val state = state.value
        val competition = state.selectedCompetition
        val homeTeam = state.selectedhomeTeam
        val awayTeam = state.selectedawayTeam
        val homeScore = state.selectedHomeTeamScore
        val awayScore = state.selectedAwayTeamScore
        val player = state.selectedPlayer


        // The scoring team is not checked; when it is null, homeGoal below is false and the away
        // side is treated as scoring.
        if (homeTeam == null) return
        if (awayTeam == null) return
        if (homeScore == null) return
        if (awayScore == null) return
        if (player == null) return

        val homeScoreInt = homeScore
        val awayScoreInt = awayScore

        // Example: a home goal with scores 2–1 gives target 2 and a pre-goal score of 1–1; an away
        // goal with 2–1 gives target 1 and 2–0.
        val homeGoal = state.selectedScoringTeamId == homeTeam.id
        // score before the goal of the scoring side
        val homeScoreInt2 = if (homeGoal) homeScoreInt - 1 else homeScoreInt
        val awayScoreInt2 = if (!homeGoal) awayScoreInt - 1 else awayScoreInt

        // get additional data required for service
        val competitionId = competition.id
        // toString turns a missing country code into the text "null", not a null value.
        val countryCode = (if (homeGoal) homeTeam.logoHolder?.countryCode else awayTeam.logoHolder?.countryCode).toString()
        val bgImageUrl = MatchEventNotificationBuilder.formatBackgroundImageUrl(
            settingsHelperV2 = settingsHelperV2,
            competitionId = competitionId,
            countryCode = countryCode
        )

        val teamId = if (homeGoal) homeTeam.id else awayTeam.id
        val colors = MatchEventNotificationBuilder.getTeamColors(rsRepository, teamId)
        // Colors are looked up for the scoring team, and only the first entry carrying that teamId
        // is used.
        val matchingTeamColor = colors?.firstOrNull { teamColor -> teamColor.teamId == teamId }
        // Falls back to Color.Transparent when there are no colors or none match teamId.
        val teamColor = matchingTeamColor?.color?.let { Color.parseColor(it) } ?: Color.Transparent


        val playerImageUrl = MatchEventNotificationBuilder.buildPlayerImageUrl(
            settingsHelperV2,
            competitionId,
            SeasonProvider.getSeasonYear(competitionId),
            player.id
        )

        // load borders
        val borderImageUrl = rsRepository.getTeamsBadgeUrl(
            swissId = competition.id,
            seasonYear = null,
            phase = null
        )

        // build notification with input values
        val notificationData = EmotiveGoalNotificationData(
            competitionCode = competition.code,
            playerImageUrl = if (selectOnlineImages) null else playerImageUrl,
            homeTeamLogo = ClubLogoDataBuilder.buildDataModel(
                bigLogoUrl = homeTeam.logoHolder?.bigLogoUrl,
                mediumLogoUrl = homeTeam.logoHolder?.mediumLogoUrl,
                logoUrl = homeTeam.logoHolder?.logoUrl,
                countryCode = homeTeam.logoHolder?.countryCode,
                logoUrlFormat = borderImageUrl
            ),
            awayTeamLogo = ClubLogoDataBuilder.buildDataModel(
                bigLogoUrl = awayTeam.logoHolder?.bigLogoUrl,
                mediumLogoUrl = awayTeam.logoHolder?.mediumLogoUrl,
                logoUrl = awayTeam.logoHolder?.logoUrl,
                countryCode = awayTeam.logoHolder?.countryCode,
                logoUrlFormat = borderImageUrl
            ),
            score = GoalCelebrationScoreData(
                targetScore = if (homeGoal) homeScoreInt else awayScoreInt,
                homeTeamScore = homeScoreInt2,
                awayTeamScore = awayScoreInt2,
                minute = ComposeStringBuilder("10"),
                slot = if(homeGoal) GoalSlot.HOME else GoalSlot.AWAY
            ),
            scorer = player.name,
            teamBackgroundImage = bgImageUrl,
            teamColor = teamColor,
            randomPlaceholderNumber = (1..7).random(),
            isFullVersion = rsRepository.getContent2(
                type = CoreContent.Type.GOAL_CELEBRATION,
                competitionId = competitionId
            )?.isFullVersion == true,
        )
        // Every test send uses the same unique id.
        val event = EmotiveGoalNotification(
            uniqueId = "random_test_id",
            data = notificationData,
            tracking = null,
        )

        // handle notification
        eventNotificationService.sendNotification(event)
    }

}
