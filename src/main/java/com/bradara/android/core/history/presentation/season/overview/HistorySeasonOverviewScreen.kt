/*
 * Shows one season's overview inside the hub's theme. When the season year changes, it resets the
 * view model's shared state to loading and asks for data, unless that season is already loaded.
 * The screen then renders whichever state the view model publishes. Loaded content is a lazy list
 * of mixed card models, each drawn by matching its runtime type. Match and video clicks go to the
 * view model, while the matches pager's call to action switches the hub tab.
 */
package com.bradara.android.core.history.presentation.season.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.components.HistoryMatchesPager
import com.bradara.android.core.history.components.HistoryStandingsComponent
import com.bradara.android.core.history.components.HistoryStatisticsComponent
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.presentation.season.model.HistorySeasonTab
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
internal fun HistorySeasonOverviewScreen(
    generalScreenData: HistorySeasonScreenGeneralData,
    seasonYear: Int,
    viewModel: HistorySeasonOverviewViewModel = hiltViewModel()
) {
    // Keyed on seasonYear, so this runs on first composition and again only when the year changes,
    // cancelling any earlier run.
    LaunchedEffect(seasonYear) {
        // Skip loading when the requested season is already shown
        val needsReload = viewModel.uiState.value.let {
            // Any Loading or Error state reloads. A Success state reloads only for another year:
            // loaded 2022 with 2023 requested gives true, loaded 2023 with 2023 requested gives
            // false.
            it !is UIState.Success || it.data.seasonYear != seasonYear
        }
        if (needsReload) {
            // Writing Loading before the request makes the screen show progress at once instead of
            // the previous season's cards while the new data arrives.
            viewModel.uiState.value = UIState.Loading
            viewModel.loadOverviewData(seasonYear)
        }
    }
    // The theme wraps every state, not only loaded content. Loading shows the progress indicator
    // and an error the hub's error content.
    provideTheme(theme = generalScreenData.theme) {
        // Collection follows the lifecycle, so state updates are only gathered while the screen is
        // at least started.
        when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
            is UIState.Success -> Content(viewModel, uiState.data, generalScreenData.selectTab)
            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = generalScreenData.errorData)
        }
    }
}

@Composable
private fun Content(
    viewModel: HistorySeasonOverviewViewModel,
    screenDataModel: HistorySeasonOverviewScreenDataModel,
    onSelect: (HistorySeasonTab) -> Unit,
) {
    LazyColumn {
        // The list holds untyped items, and the when below dispatches on each item's class, so
        // item order is display order. Null or unknown items fall to the else branch and take no
        // space.
        items(screenDataModel.data) { item ->
            when (item) {
                is HistoryVideoCarouselCardViewModel -> {
                    HistoryVideoCarouselComponent(
                        item = item,
                        onVideoClick = viewModel::onVideoClick
                    )
                }

                is HistorySeasonMatchesModel -> {
                    // The pager's "see all" goes to onSelect, the hub's tab switch, while
                    // a match click goes to the view model.
                    HistoryMatchesPager(
                        item = item,
                        onMatchClick = viewModel::onMatchClick,
                        onCtaClick = onSelect
                    )
                }

                is StatisticsViewModel -> {
                    // Statistics and standings cards are display-only and get no click callbacks.
                    HistoryStatisticsComponent(item = item)
                }

                is HistoryStandingsCardViewModel -> {
                    HistoryStandingsComponent(item = item)
                }

                else -> {}
            }
        }
    }
}
