/*
 * Loads the clubs tab for a season within the currently selected competition and publishes it as
 * Success state. Each loadData call cancels the job still running from the last one, so only the
 * latest season request can write the state.
 */
package com.bradara.android.core.history.presentation.season.teams

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.video.VideosOpener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistorySeasonTeamsViewModel @Inject constructor(
    private val historyService: HistoryService,
    val teamDetailOpener: TeamDetailOpener,
    val videosOpener: VideosOpener,
    val competitionSwitcher: CompetitionSwitcher,
) : ViewModel() {
    /**
     * Public and mutable because the teams screen sets it to Loading before loadData and checks a
     * Success's seasonYear to skip a reload.
     */
    val uiState = MutableStateFlow<UIState<HistorySeasonTeamsScreenDataModel>>(UIState.Loading)

    private var loadJob: Job? = null

    fun loadData(seasonYear: Int) {
        // Cancelling keeps a slower, older season load from replacing a newer one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A missing competition id is passed on as an empty string.
            val competitionId = competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
            val data = historyService.loadSeasonHubClubsTab(seasonYear = seasonYear, competitionId = competitionId)
            uiState.value = UIState.Success(
                HistorySeasonTeamsScreenDataModel(
                    data = data,
                    seasonYear = seasonYear
                )
            )
        }
    }
}
