/*
 * Loads the hub's finals tab and opens match details. On creation it collects the service's finals
 * flow into uiState, and each list becomes a Success state for the screen. Clicks come back
 * through onMatchClick, which hands the ids to the match detail opener.
 */
package com.bradara.android.core.history.presentation.hub.finals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.loadHubFinalsTab
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryFinalsViewModel @Inject constructor(
    private val historyService: HistoryService,
    private val matchDetailOpener: MatchDetailOpener,
) : ViewModel() {
    /**
     * Starts at Loading; only the init collector writes it, and the shown code never sets it back
     * to Loading or to an error.
     */
    val uiState: MutableStateFlow<UIState<HistoryFinalsScreenDataModel>> =
        MutableStateFlow(UIState.Loading)

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so each later list from the service
            // replaces the shown data.
            historyService.loadHubFinalsTab().collectLatest { list ->
                uiState.value = UIState.Success(HistoryFinalsScreenDataModel(list))
            }
        }
    }

    internal fun onMatchClick(
        matchId: String,
        competitionId: String,
        matchyear: Int?,
    ) {
        // Year is forwarded as seasonYear; the match opens over the app's bottom navigation.
        matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchId,
                competitionId = competitionId,
                seasonYear = matchyear,
                hasBottomNavigation = true,
            ),
        )
    }
}
