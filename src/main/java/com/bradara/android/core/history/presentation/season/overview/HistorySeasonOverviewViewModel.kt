/*
 * Loads a season's overview tab from the history service and publishes it as UI state, swapping
 * each popular-matches group for a season matches model whose matches the match mapper builds. A
 * new call to loadOverviewData cancels the earlier load, so an older season's flow cannot keep
 * writing the state once a newer season is asked for. The click handlers pass match and video taps
 * on to the navigation openers and keep no state of their own.
 */
package com.bradara.android.core.history.presentation.season.overview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.common.datamodels.history.TopTitleDisplayType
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
class HistorySeasonOverviewViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val historyService: HistoryService,
    private val videosOpener: VideosOpener,
    private val matchDetailOpener: MatchDetailOpener,
    private val matchMapper: MatchUnitCompositionMapper,
) : ViewModel() {
    /**
     * Starts as Loading; inside this class only loadOverviewData writes it, always with Success,
     * and no path here sets Error.
     */
    internal val uiState = MutableStateFlow<UIState<HistorySeasonOverviewScreenDataModel>>(UIState.Loading)

    private var loadJob: Job? = null

    fun loadOverviewData(seasonYear: Int) {
        // Without this cancel, two seasons' flows could run at once and take turns overwriting the
        // state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The collection runs until the flow completes or the job is cancelled; collectLatest
            // abandons work on an older list when a newer one arrives.
            historyService.loadSeasonHubOverviewTab(seasonYear, appContext).collectLatest { items ->
                // Popular match groups are turned into match unit models, every other item is kept as it is
                val itemsWithTransformedObject = items.map {
                    // Order is kept, so for example a list of banner, popular group and video
                    // becomes banner, matches model and video.
                    if (it is HistoryPopularMatchesViewModel) {
                        // The group's subtitle becomes the call-to-action text, and every match is
                        // built with the season, round and leg top title.
                        HistorySeasonMatchesModel(
                            title = it.title,
                            ctaText = it.subtitle,
                            matches = it.matches.mapTo(ArrayList()) { item ->
                                matchMapper.buildUnit(
                                    wrapper = item.match,
                                    topTitleDisplayType = TopTitleDisplayType.SEASON_ROUND_LEG,
                                )
                            },
                        )
                    } else {
                        it
                    }
                }
                // Each emission overwrites the whole state; seasonYear records which season
                // the shown items belong to.
                uiState.value = UIState.Success(
                    HistorySeasonOverviewScreenDataModel(
                        data = ArrayList(itemsWithTransformedObject),
                        seasonYear = seasonYear
                    )
                )
            }
        }
    }

    /**
     * Opens the match over the app's bottom navigation, as the season's matches tab does.
     */
    internal fun onMatchClick(matchId: String?, competitionId: String, seasonYear: Int?) {
        // A null matchId reaches the opener as an empty string, so the opener always gets a
        // non-null id.
        matchDetailOpener.openMatchDetail(
            MatchDetailOpenerData(
                matchId = matchId.orEmpty(),
                competitionId = competitionId,
                seasonYear = seasonYear,
                hasBottomNavigation = true,
            ),
        )
    }

    /**
     * The parameters go to the video opener unchanged.
     */
    internal fun onVideoClick(params: VideoParams) {
        videosOpener.playVideo(params)
    }
}
