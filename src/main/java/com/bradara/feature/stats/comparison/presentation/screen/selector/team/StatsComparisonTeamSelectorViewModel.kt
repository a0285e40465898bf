/*
 * Builds the state for a screen that picks a team to compare stats against. initWith decodes the
 * JSON selection parameter and collects staged team results for its competitions. On each emission
 * it builds several lists. Each drops the team already chosen on the other side, marks the current
 * choice and sorts followed teams first, then by name. The combined list is kept in
 * allTeamsDataModels and mirrored into filteredTeams, which onTeamQueryChange narrows. The screen
 * model holds the filteredTeams and queryNotEmpty flows themselves, so a search updates the UI
 * without a new uiState.
 */
package com.bradara.feature.stats.comparison.presentation.screen.selector.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import com.bradara.feature.stats.comparison.components.model.StatsComparisonSelectedItem
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.model.SelectionItem
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.SelectionParamTeam
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.model.StatsComparisonTeamMapper
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString

@HiltViewModel
internal class StatsComparisonTeamSelectorViewModel @Inject constructor(
    private val rsRepository: RSRepository,
    private val repository: StatsComparisonRepository,
    private val myTeamsPreferences: IMyTeamsPreferences,
    private val mapper: StatsComparisonTeamMapper,
) : ViewModel() {

    /**
     * Stays Loading until the repository flow in initWith first emits; no code here sets any other
     * state before that.
     */
    private val mutableUiState = MutableStateFlow<UIState<TeamSelectorScreenModel>>(UIState.Loading)
    val uiState: StateFlow<UIState<TeamSelectorScreenModel>> = mutableUiState

    /**
     * True while the search text is non-empty; handed to the screen as showTeamsGridOnly.
     */
    private val queryNotEmpty = MutableStateFlow(false)

    /**
     * Reassigned on every emission and read by onTeamQueryChange as the unfiltered source for
     * searches.
     */
    private lateinit var allTeamsDataModels: List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>
    private val filteredTeams = MutableStateFlow<List<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>>>(emptyList())

    private val errorData = PkAppErrorData(
        title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
    )

    /**
     * A null teamsJson launches nothing further, so uiState stays Loading.
     */
    fun initWith(teamsJson: String?) {
        viewModelScope.launch {
            teamsJson?.apply {
                val teams = JsonSerializer.json.decodeFromString<SelectionParamTeam>(this)
                // Reads only the first value of the followed-teams flow, so follows changed later
                // do not re-sort the lists.
                val myTeams = myTeamsPreferences.getTeamNotificationFollowing().first().map { it.id }.toSet()
                // Resolves to null unless the selection is a concrete team (for example Average),
                // in which case no row is marked selected or filtered out.
                val firstTeamId = (teams.selectedItem as? StatsComparisonSelectedItem.SelectedTeamItem.Team)?.teamId
                val secondTeamId = (teams.comparingWithItem as? StatsComparisonSelectedItem.SelectedTeamItem.Team)?.teamId

                // collectLatest cancels the work for an earlier emission when a newer one arrives,
                // so only the latest results reach uiState.
                repository.stageTeamResultsForCompetitions(teams.competitionIds)
                    .collectLatest { teamSectionRes ->
                        val settings = rsRepository.getContent2(type = CoreContent.Type.FAVOURITE_FOLLOWED, competitionId = null)
                        // Missing remote settings fall back to no grouping.
                        val displayAllTeamsGrouping = settings?.displayAllTeamsGrouping ?: false
                        // Sorts followed teams first (true sorts before false when descending),
                        // then by name: followed "Spain" comes before unfollowed "Austria", and
                        // followed "France" before followed "Spain".
                        val myTeamsDataModel = mapper.toUiModels(teamSectionRes.knockedOutTeams + teamSectionRes.activeTeams)
                            .filterNot { it.teamId == secondTeamId }
                            .map {
                                SelectionItem(it, isSelected = it.teamId == firstTeamId)
                            }
                            .sortedWith(compareByDescending<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>> { it.item.teamId in myTeams }.thenBy { it.item.name })
                        allTeamsDataModels = myTeamsDataModel

                        val activeDaModels = mapper.toUiModels(teamSectionRes.activeTeams)
                            .filterNot { it.teamId == secondTeamId }
                            .map {
                                SelectionItem(it, isSelected = it.teamId == firstTeamId)
                            }
                            .sortedWith(compareByDescending<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>> { it.item.teamId in myTeams }.thenBy { it.item.name })

                        val knockedOutTeamsDaModels = mapper.toUiModels(teamSectionRes.knockedOutTeams)
                            .filterNot { it.teamId == secondTeamId }
                            .map {
                                SelectionItem(it, isSelected = it.teamId == firstTeamId)
                            }
                            .sortedWith(compareByDescending<SelectionItem<StatsComparisonItemUiModel.TypeTeam.Team>> { it.item.teamId in myTeams }.thenBy { it.item.name })

                        // Filtering the already sorted combined list keeps the order and selection
                        // flags in the "my teams" section.
                        val teamsDaModels = allTeamsDataModels.filter { it.item.teamId in myTeams }
                        // Uses the legal text of the first competition that has one, or null if
                        // none do.
                        val teamsDisclaimerText = teams.competitionIds.firstNotNullOfOrNull { rsRepository.getTeamsLegalText(it) }
                        // Replaces any filter currently applied with the full list whenever new
                        // results arrive.
                        filteredTeams.update { allTeamsDataModels }
                        // The Average option is offered only when the other side is a concrete
                        // team, and is marked selected when the current choice is Average.
                        val model = TeamSelectorScreenModel(
                            displayAllTeamsGrouping = displayAllTeamsGrouping,
                            teamsDisclaimerText = teamsDisclaimerText,
                            showTeamsGridOnly = queryNotEmpty,
                            itemPosition = teams.itemPosition,
                            average = StatsComparisonItemUiModel.TypeTeam.Average.takeIf { teams.comparingWithItem is StatsComparisonSelectedItem.SelectedTeamItem.Team }?.let { averageTeam ->
                                SelectionItem(item = averageTeam, isSelected = teams.selectedItem is StatsComparisonSelectedItem.SelectedTeamItem.Average)
                            },
                            myTeams = ArrayList(teamsDaModels),
                            allTeams = filteredTeams,
                            playingTeams = activeDaModels,
                            knockedOutTeams = knockedOutTeamsDaModels,
                        )
                        mutableUiState.update { UIState.Success(model) }
                    }
            }
        }
    }

    /**
     * Must run only after initWith has received data; before that the lateinit list is unset and
     * reading it throws.
     */
    fun onTeamQueryChange(query: String) {
        viewModelScope.launch {
            queryNotEmpty.update { query.isNotEmpty() }
            filteredTeams.value = allTeamsDataModels.filter {
                // Case-insensitive substring match: "fra" matches "France", and an empty query
                // keeps every team.
                it.item.name.lowercase().contains(query.lowercase())
            }
        }
    }
}
