package com.bradara.android.core.ui.club

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.awaitIn
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.core.utils.UIState
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.data.repository.StandingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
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
    private val preferences: Preferences,
    private val competitoStructureRepository: CompetitionStructureRepository
) : AndroidViewModel(application) {
    /**
     * Single d accepts a one- or two-digit day of month.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-d")
    /**
     * Returns the team IDs of the matches just before and just after now, falling back to
     * contentId for either side; both are contentId when no season dates exist.
     */
    private suspend fun getMatchesForTeam(teamId: String, contentId: String): Pair<String, String> {
        val competitionsDataModel = rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, contentId)
        val competitions = getActiveSeasonsForCompetitions(competitionsDataModel)
        // The earliest start and latest end across all seasons bound the match query; an empty
        // season list makes both null.
        val startDate =
            competitions.map { dateFormat.parse(it.startDate) }.reduceOrNull { acc, date ->
                if (acc.before(date)) acc else date
            }
        val endDate = competitions.map { dateFormat.parse(it.endDate) }.reduceOrNull { acc, date ->
            if (acc.before(date)) date else acc
        }
        if (startDate == null || endDate == null) return Pair(contentId, contentId)
        val matches = withContext(Dispatchers.IO) {
            itemRepository.getMatches(
                teamId,
                startDate,
                endDate,
                competitionsDataModel.map { it.competitionId }.distinct()
            )
        }
        val today = Date()
        // Matches without a kickoff date never count; previous is the last earlier match in list
        // order, next the first later one.
        val previous =
            matches.findLast { it.matchData.kickOff.date?.before(today) ?: false }?.teamId ?: contentId
        val next =
            matches.find { it.matchData.kickOff.date?.after(today) ?: false }?.teamId ?: contentId
        return Pair(previous, next)

    }

    private suspend fun loadStandingsForTeam(
        teamId: String, competitionId: String, impl: TeamDataModelImpl?
    ) = run {
        val seasonId = impl?.seasonId ?: UefaCoreConfiguration.getInstance().seasonId
        // The competition structure supplies the phase first; when that is empty, the team's own
        // phase is used, then the settings phase for the competition key.
        var phaseId = competitoStructureRepository.getPhaseId(competitionId, "")
        if (phaseId.isEmpty()) {
            phaseId = impl?.phaseId ?: settingsHelper.getPhaseIdFor(rsRepository.getCompetitionKey(competitionId))
        }
        val config = GroupStandingsDataModelConfig(
            preferences.getStandingsOption(),
            settingsHelper.getStandingsSetting(),
            GroupStandingsDataModelConfig.TopRightLinkAction.ALL_STANDINGS,
            true
        )
        val teams = setOf(teamId)
        standingsRepository.loadStandings(
            competitionId = competitionId,
            season = seasonId,
            phase = phaseId,
            teamIds = teams
        ).mapNotNull {
            // Groups that cannot be converted are dropped instead of failing the whole list.
            IGroupStandingsDataModelImpl.fromGroupStandings(
                groupStandings = it,
                config = config,
                competitionId = competitionId,
                resolveBrandName = rsRepository::getTeamBadgeUrlFormat
            )
        }.map { toGroupStandingUIModel(it) }
    }

    /**
     * Fetches seasons once per distinct competition ID and returns all of them without filtering.
     */
    private suspend fun getActiveSeasonsForCompetitions(competitions: List<Competition>): List<Season> {
        val seasons = mutableListOf<Season>()
        val competitionIds = competitions.map { it.competitionId }.distinct()

        for (competitionId in competitionIds) {
            seasons.addAll(itemRepository.getSeasons(competitionId))
        }

        return seasons
    }

    /**
     * Steps run one after another; if the team lookup returns null the coroutine ends and uiState
     * keeps its current value. Thrown errors reach LoadDataErrorHandler.
     */
    fun loadData(contentId: String, teamId: String) {
        viewModelScope.launch {
            val roundsService = withContext(Dispatchers.IO) {
                TeamService.getRoundParticipants(
                    getApplication(),
                    rsRepository.getCompetitionsByType(CoreContent.Type.TEAM_DETAIL, contentId)
                ).awaitIn(this)
            } ?: listOf()
            // Only active rounds that list this team are kept; rounds with null teams drop out.
            val filterRoundsService = roundsService.filter { group ->
                group.round.active && group.teams?.find { it.teamId == teamId } != null
            }
            val (previousTeamId, nextTeamId) = getMatchesForTeam(
                teamId, contentId
            )
            val teamResults = withContext(Dispatchers.IO) {
                TeamService.getTeam(
                    teamId, contentId
                ).awaitIn(this)
            } ?: return@launch
            val competitionId =
                rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, contentId)?.allowedTheme?.lowercase()
                    .orEmpty().let { rsRepository.getCompetitionForTheme(it).competitionId }
            val competitions = rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, competitionId)
            // Makes one standings request per standings competition; the results are flattened
            // into a single list.
            val standings = competitions.map { competition ->
                val impl = teamResults.let { TeamDataModelImpl.fromTeam(it, null, null) }
                loadStandingsForTeam(teamResults.teamId, competition.competitionId, impl)
            }
            // Prefers the first player-detail competition, else the switcher's current one.
            val competitionIdPlayer =
                rsRepository.getCompetitionsByType(CoreContent.Type.PLAYER_DETAIL, null).firstOrNull()?.competitionId
                    ?: competitionSwitcher.getSelectedCompetition().competitionId

            uiState.value = UIState.Success(
                ClubDetailState(
                    teamResults = teamResults,
                    competitionId = competitionId,
                    nextTeamId = nextTeamId,
                    previousTeamId = previousTeamId,
                    competitionIdPlayer = competitionIdPlayer,
                    rounds = filterRoundsService,
                    roundsAll = roundsService,
                    groupStandingsDataModel = standings.flatten()
                )
            )
        }.invokeOnCompletion(LoadDataErrorHandler(this))
    }

    /**
     * Stays Loading until loadData sets Success or LoadDataErrorHandler sets Error.
     */
    val uiState: MutableLiveData<UIState> = MutableLiveData(UIState.Loading)


}
