/*
 * Renders the history hub's seasons tab as a four-column grid driven by HistorySeasonsViewModel's
 * UI state. HistorySeasonsScreen collects that state and, on Success, hands the data model to
 * HistorySeasonsContent. HistorySeasonsContent lays out ad banners, decade titles and season cells
 * in list order. Tapping a season asks the view model's season hub opener to open it.
 */
package com.bradara.android.core.history.presentation.hub.seasons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.components.HistorySeasonPickerItem
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryAllSeasonsCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

/**
 * It only receives Success data, and it places cells in the order of dataModel.data.
 */
@Composable
internal fun HistorySeasonsContent(viewModel: HistorySeasonsViewModel, dataModel: HistorySeasonsScreenDataModel) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.xs2,
            end = UefaTheme.sizes.spacing.xs2,
            bottom = UefaTheme.sizes.spacing.xs2
        ),
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs3),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs3)
    ) {
        // A banner takes one cell; a decade card puts its title on a full row, then one cell a
        // season. Other entries draw nothing.
        dataModel.data.forEach { entry ->
            when (entry) {
                is HistorySrpBannerImpl -> item {
                    // As a one-cell item, a banner that follows a card whose last row holds two
                    // seasons fills that row's third cell instead of starting a row of its own.
                    AdBannerComponent(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                        item = entry.adBanner,
                    )
                }

                is HistoryAllSeasonsCardViewModel -> {
                    // maxLineSpan covers all four columns, so each title starts a new row and its
                    // seasons start on the row below. Ten seasons fill rows of 4, 4 and 2, and the
                    // next title begins underneath them.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(
                            text = entry.title,
                            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m),
                            color = UefaTheme.colors.neutral.text01,
                            textAlign = TextAlign.Start,
                            style = UefaTheme.typography.l_130_SystemBold,
                        )
                    }
                    // Every season is drawn with isSelected false, so none is highlighted on this
                    // tab.
                    items(entry.pickerItems) { season ->
                        // A season opens its season hub, with every season of the tab to switch to.
                        HistorySeasonPickerItem(season = season, isSelected = false) {
                            viewModel.historySeasonHubOpener.openHistorySeasonHub(
                                season.competitionId,
                                season.seasonStart,
                                season.seasonYear(),
                                viewModel.seasons,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The default hiltViewModel() comes from the nearest ViewModelStoreOwner, so the same instance
 * survives recomposition. The theme and the error data come from the caller's general data.
 */
@Composable
fun HistorySeasonsScreen(
    generalScreenData: HistoryScreenGeneralData,
    viewModel: HistorySeasonsViewModel = hiltViewModel()
) {
    provideTheme(theme = generalScreenData.theme) {
        // Collection pauses while the lifecycle is below STARTED, so updates cause no
        // recomposition in the background. Loading shows the progress indicator and an error the
        // hub's error content.
        when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
            is UIState.Success -> HistorySeasonsContent(viewModel = viewModel, dataModel = uiState.data)
            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = generalScreenData.errorData)
        }
    }
}
