/*
 * Holds the state of the season matches screen and routes its clicks. It starts with uiState set
 * to Loading. loadData collects the service's matches tab for a season and publishes each emission
 * as a Success in uiState. Clicks on a match or a video go to the injected openers.
 */
package com.bradara.android.core.history.presentation.season.matches

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.service.loadSeasonHubMatchesTab
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.video.VideosOpener
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class HistorySeasonMatchesViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val historyService: HistoryService,
    internal val matchDetailOpener: MatchDetailOpener,
    internal val videosOpener: VideosOpener,
) : ViewModel() {

    val uiState = MutableStateFlow<UIState<HistorySeasonMatchesScreenDataModel>>(UIState.Loading)

    /**
     * Kept so that a repeated loadData call cancels the earlier collection before starting a new
     * one, which leaves a single active collector.
     */
    private var loadJob: Job? = null

    fun loadData(seasonYear: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // collectLatest drops work on an older emission when a newer one arrives. Each
            // emission replaces uiState as a whole, copied into a mutable list.
            historyService.loadSeasonHubMatchesTab(seasonYear, context).collectLatest { matchesBlock ->
                uiState.value =
                    UIState.Success(HistorySeasonMatchesScreenDataModel(seasonYear, matchesBlock.toMutableList()))
            }
        }
    }

    /**
     * Opens the match over the app's bottom navigation, as the hub's finals tab does.
     */
    internal fun onMatchClick(matchId: String?, competitionId: String, seasonYear: Int?) {
        // A null match id is passed on as an empty string.
        matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchId.orEmpty(),
                competitionId = competitionId,
                seasonYear = seasonYear,
                hasBottomNavigation = true,
            ),
        )
    }

    internal fun onVideoClick(params: VideoParams) {
        videosOpener.playVideo(params)
    }
}
