/*
 * Shows the history overview tab as a themed, scrolling list of mixed cards. The screen reads its
 * data model from the view model as Compose state, and each list entry picks a component by its
 * runtime type. View-model methods are passed down as click callbacks. Entries of any other type
 * draw nothing.
 */
package com.bradara.android.core.history.presentation.hub.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.android.core.history.components.EditorsPickItem
import com.bradara.android.core.history.components.HistorySeasonPicker
import com.bradara.android.core.history.components.HistoryStatisticsComponent
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.history.presentation.hub.model.HistoryScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

/**
 * By default Hilt supplies the view model. The hub's tab selection is reached through
 * generalScreenData. The action value must be an Int within the range of the default tabs, or the
 * cast or the list lookup throws.
 */
@Composable
internal fun HistoryOverviewScreen(
    generalScreenData: HistoryScreenGeneralData,
    model: HistoryOverviewViewModel = hiltViewModel(),
) {
    provideTheme(generalScreenData.theme) {
        // The screen recomposes whenever the view model publishes a new screen data model.
        val screenDataModel by model.screenDataModel.collectAsState()
        // The season picker's "all seasons" sends the index of the seasons tab: the hub switches
        // to it.
        Content(model, screenDataModel) { generalScreenData.selectTab(HistoryHubViewModel.defaultTabs()[it as Int]) }
    }
}

/**
 * The caller supplies onAction, and only the season picker receives it.
 */
@Composable
internal fun Content(
    viewModel: HistoryOverviewViewModel,
    screenDataModel: HistoryOverviewScreenDataModel,
    onAction: (Any?) -> Unit,
) {
    LazyColumn {
        // The list follows the order of screenDataModel.data. Items have no key, so Compose tracks
        // entries by their position.
        items(screenDataModel.data) { item ->
            when (item) {
                is HistoryEditorsPickViewModel -> {
                    // Every editors-pick card shares the screen-wide fallback background from the
                    // data model.
                    EditorsPickItem(
                        item,
                        screenDataModel.articleFallbackBackground,
                        viewModel::onVideoClick,
                        viewModel::onArticleShareClick,
                        viewModel::onArticleClick,
                    )
                }

                is HistoryVideoCarouselCardViewModel -> {
                    // A tap on a carousel video goes to the same handler as video taps in
                    // editors-pick cards.
                    HistoryVideoCarouselComponent(item, viewModel::onVideoClick)
                }

                is StatisticsViewModel -> {
                    HistoryStatisticsComponent(item)
                }

                is HistorySrpBannerImpl -> {
                    // The theme's medium spacing sets the horizontal inset around the ad banner.
                    AdBannerComponent(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                        item.adBanner,
                    )
                }

                is HistorySeasonsPickerViewModel -> {
                    // The picker gets the view model's season handlers and also onAction, which
                    // switches the hub's tab.
                    HistorySeasonPicker(
                        item,
                        viewModel::onSeasonClick,
                        viewModel::onAllSeasonsClicked,
                        onAction,
                    )
                }

                else -> Unit
            }
        }
    }
}
