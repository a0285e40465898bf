/*
 * Holds the winners tab's screen state and handles taps on winner rows. On creation it collects
 * the hub winners flow from HistoryService and wraps each list it emits in a success state. Taps
 * open team detail through TeamDetailOpener.
 */
package com.bradara.android.core.history.presentation.hub.winners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.loadHubWinnersTab
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryWinnersViewModel @Inject constructor(
    private val historyService: HistoryService,
    private val teamDetailOpener: TeamDetailOpener,
    private val competitionSwitcher: CompetitionSwitcher
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows progress until the flow first emits.
     */
    internal val uiState = MutableStateFlow<UIState<HistoryWinnersScreenDataModel>>(UIState.Loading)

    init {
        viewModelScope.launch {
            // collectLatest drops work on an older list when a newer one arrives. The collection
            // runs in viewModelScope and stops when the view model is cleared.
            historyService.loadHubWinnersTab().collectLatest {
                uiState.value = UIState.Success(HistoryWinnersScreenDataModel(it))
            }
        }
    }

    // Without a given competition, the currently selected one is used.
    internal fun onTeamClick(teamId: String, competitionId: String?) {
        // If the selected competition has no id either, orEmpty passes an empty string.
        teamDetailOpener.openTeamDetail(
            teamId,
            competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        )
    }
}
