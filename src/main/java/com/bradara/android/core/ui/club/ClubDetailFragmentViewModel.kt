/*
 * Loads everything the club detail screen shows and publishes it as one UI state. loadData runs
 * every step in one coroutine: the team's competitions and round participants, the competitions of
 * its previous and next matches, the team itself, then group standings per standings competition.
 * uiState stays Loading until a Success is posted or the job fails.
 */
package com.bradara.android.core.ui.club

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.StandingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ClubDetailFragmentViewModel @Inject constructor(
    application: Application,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    private val itemRepository: ItemRepository,
    private val settingsHelper: SettingsHelperV2,
    private val standingsRepository: StandingsRepository,
    private val competitoStructureRepository: CompetitionStructureRepository,
    private val teamService: TeamService,
) : AndroidViewModel(application) {
    /**
     * Parses season start and end dates; the single d accepts days written with one or two digits.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-d")
    /**
     * Returns the competition ids of the team's latest past match and nearest upcoming match,
     * searched within the span of the active seasons; contentId stands in for either when none is
     * found.
     */
    private suspend fun getMatchesForTeam(teamId: String, contentId: String): Pair<String, String> {
        val competitionsDataModel = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, contentId)
        val competitions = getActiveSeasonsForCompetitions(competitionsDataModel)
        // Earliest start across all seasons, e.g. starts 2023-8-1 and 2023-7-15 give 2023-7-15;
        // null when there are no seasons.
        val startDate =
            competitions.map { dateFormat.parse(it.startDate) }.reduceOrNull { acc, date ->
                if (acc.before(date)) acc else date
            }
        // Latest end date, skipping seasons without one.
        val endDate = competitions.mapNotNull { it.endDate }.map { dateFormat.parse(it) }.reduceOrNull { acc, date ->
            if (acc.before(date)) date else acc
        }
        if (startDate == null || endDate == null) return Pair(contentId, contentId)
        val matches = withContext(Dispatchers.IO) {
            itemRepository.getItemsForTeam(
                teamId,
                startDate,
                endDate,
                competitionsDataModel.mapNotNull { it.competitionId }.distinct()
            )
        }
        val today = Date()
        // Matches without a date time count as neither past nor future; previous is the last past
        // match in repository order, next the first future one.
        val previous =
            matches.findLast { it.matchUnitData.matchDateTime?.before(today) ?: false }?.competitionId ?: contentId
        val next =
            matches.find { it.matchUnitData.matchDateTime?.after(today) ?: false }?.competitionId ?: contentId
        return Pair(previous, next)

    }

    /**
     * Loads one competition's standings groups for the team and turns each into a UI model with
     * that team highlighted and no form guide.
     */
    private suspend fun loadStandingsForTeam(
        teamId: String, competitionId: String, impl: TeamDataModelImpl?
    ) = run {
        // The team's own season year wins; a null impl falls back to the season provider.
        val seasonId = impl?.seasonYear ?: SeasonProvider.getSeasonYear(competitionId)
        // The competition structure supplies the phase first; when that is empty, the team's own
        // phase is used, then the phase of the competition's stored structure.
        var phaseId = competitoStructureRepository.getPhase(competitionId, "")
        if (phaseId.isEmpty()) {
            phaseId = impl?.phase ?: settingsHelper.structureRequired(competitionId)?.phase.orEmpty()
        }
        // Ranking shows only where remote settings allow it for this competition.
        val config = GroupStandingsDataModelConfig(
            highlightedTeamIds = listOf(teamId),
            isRankingEnabled = rsRepository.isRankingDisplayed(competitionId),
            isStandingsEnabled = true,
            linkAction = StandingsLinkAction.ALL_STANDINGS,
        )
        val teams = setOf(teamId)
        standingsRepository.loadStandings(
            competitionId = competitionId,
            season = seasonId,
            phase = phaseId,
            teamIds = teams
        ).mapNotNull {
            // Groups the factory can't build come back null and are dropped.
            IGroupStandingsDataModelImpl.createFromGroupStandings(
                groupStandings = it,
                config = config,
                competitionId = competitionId,
                getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                withFormGuide = false
            )
        }.map { it.toGroupStandingUIModel() }
    }

    /**
     * Concatenates allowed seasons per distinct competition id, one call per id; competitions
     * without an id are skipped, and an empty list yields no seasons.
     */
    private suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        val seasons = mutableListOf<Season>()
        val competitionIds = competitions.mapNotNull { it.competitionId }.distinct()

        for (competitionId in competitionIds) {
            seasons.addAll(itemRepository.getAllowedSeasonsForCompetition(competitionId))
        }

        return seasons
    }

    fun loadData(contentId: String, teamId: String) {
        // The empty handler keeps a failure from reaching the default handler; the failure still
        // reaches LoadDataErrorHandler through invokeOnCompletion as an Error state.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            val teamCompetitions = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, contentId)
            // Every round of the team detail competitions; the tabs filter them by team and state.
            val roundsService = withContext(Dispatchers.IO) {
                teamService.getRoundParticipants(
                    teamCompetitions.mapNotNull { it.competitionId },
                    SeasonProvider.getSeasonYear(contentId)
                )
            }
            // These hold competition ids, as getMatchesForTeam returns them.
            val (previousTeamId, nextTeamId) = getMatchesForTeam(
                teamId, contentId
            )
            // With no team the coroutine ends normally and uiState stays Loading.
            val teamResults = withContext(Dispatchers.IO) {
                teamService.loadTeamWithCompetitionId(
                    teamId, contentId
                )
            } ?: return@launch
            // The content's allowed theme, lowercased, is looked up as a competition code; missing
            // content looks up an empty code.
            val competitionId =
                rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, contentId)?.allowedTheme?.lowercase()
                    .orEmpty().let { rsRepository.getCompetitionByCode(it).competitionId.orEmpty() }
            val competitions = rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, competitionId)
            // Competitions load one after another, each with a TeamDataModelImpl built from the
            // loaded team.
            val standings = competitions.map { competition ->
                val impl = teamResults.let { TeamDataModelImpl.fromTeam(it, null, null) }
                loadStandingsForTeam(teamResults.id, competition.competitionId.orEmpty(), impl)
            }
            // Id of the first player detail competition, else the switcher's selected competition.
            val competitionIdPlayer =
                rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL, null).firstOrNull()?.competitionId
                    ?: competitionSwitcher.getSelectedCompetition().competitionId

            uiState.value = UIState.Success(
                ClubDetailState(
                    team = teamResults,
                    allowedThemeCompetitionId = competitionId,
                    nextCompetitionId = nextTeamId,
                    previousCompetitionId = previousTeamId,
                    fallbackCompetitionId = competitionIdPlayer.orEmpty(),
                    activeCompetitions = teamCompetitions,
                    competitionsAndRounds = roundsService,
                    teamGroupStandings = ArrayList(standings.flatten())
                )
            )
        }.invokeOnCompletion(LoadDataErrorHandler(this))
    }

    /**
     * Starts as Loading and changes only from loadData or its completion handler.
     */
    val uiState: MutableLiveData<UIState<ClubDetailState>> = MutableLiveData(UIState.Loading)


}
