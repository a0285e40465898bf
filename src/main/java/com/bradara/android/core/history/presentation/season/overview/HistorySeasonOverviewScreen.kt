package com.bradara.android.core.history.presentation.season.overview

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.core.history.components.HistoryMatchesPager
import com.bradara.android.core.history.components.HistoryStandingsComponent
import com.bradara.android.core.history.components.HistoryStatisticsComponent
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
internal fun HistorySeasonOverviewScreen(
    generalScreenData: HistorySeasonScreenGeneralData,
    seasonYear: Int,
    viewModel: HistorySeasonOverviewViewModel = hiltViewModel()
) {
    LaunchedEffect(seasonYear) {
        // Skip loading when the requested season is already shown
        val needsReload = viewModel.uiState.value.let {
            // Any state other than Success, or a Success for a different season, counts as stale,
            // so switching seasons always reloads.
            it !is UIState.Success || it.data.seasonYear != seasonYear
        }
        if (needsReload) {
            // Loading is set first so the previous season's content is not shown while the new one
            // loads.
            viewModel.uiState.value = UIState.Loading
            viewModel.loadOverviewData(seasonYear)
        }
    }
    // The theme wraps every state the container renders, not only loaded content.
    provideTheme(theme = generalScreenData.theme) {
        ScreenContainer(
            uiState = viewModel.uiState.value,
            uiStateKey = { it.seasonYear },
            stateEmpty = HistorySeasonNothingToSeeYet(),
            retry = viewModel::loadOverviewData,
            retryAllowed = viewModel::retryAllowed
        ) { screenModel ->
            Content(viewModel, screenModel, generalScreenData::onViewAllClick)
        }
    }
}

@Composable
private fun Content(
    viewModel: HistorySeasonOverviewViewModel,
    screenDataModel: HistorySeasonOverviewScreenDataModel,
    onSelect: (referenceId: Any) -> Unit,
) {
    LazyColumn {
        // Items render in list order; any type not matched below renders nothing.
        items(screenDataModel.data) { item ->
            when (item) {
                is HistoryVideoCarouselCardViewModel -> {
                    HistoryVideoCarouselComponent(
                        viewModel = item,
                        onVideoClick = viewModel::onVideoClick
                    )
                }

                is HistorySeasonMatchesModel -> {
                    // Video clicks here go to onSelect, the screen's onViewAllClick, while
                    // carousel video clicks go to the view model.
                    HistoryMatchesPager(
                        matchesModel = item,
                        onMatchClick = viewModel::onMatchClick,
                        onVideoClick = onSelect
                    )
                }

                is StatisticsViewModel -> {
                    HistoryStatisticsComponent(viewModel = item)
                }

                is HistoryStandingsCardViewModel -> {
                    HistoryStandingsComponent(viewModel = item)
                }

                else -> {}
            }
        }
    }
}
