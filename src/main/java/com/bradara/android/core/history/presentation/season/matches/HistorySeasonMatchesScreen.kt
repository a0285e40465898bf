/*
 * Renders a season's match list. The screen composable asks the view model to load the given
 * season year, applies the theme from generalScreenData, and switches on the view model's UI
 * state. On success, the list composable walks the data model's mixed item list and picks a
 * renderer by item type: centered heading text, a match card, an ad banner, or a video carousel.
 * Match and video clicks go back to view model methods, so the view model owns both loading and
 * click handling.
 */
package com.bradara.android.core.history.presentation.season.matches

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.history.components.HistoryVideoCarouselComponent
import com.bradara.android.core.history.presentation.season.model.HistorySeasonScreenGeneralData
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySeasonMatchesCard
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistorySrpBannerImpl
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState

@Composable
internal fun HistorySeasonMatchesScreen(
    generalScreenData: HistorySeasonScreenGeneralData,
    seasonYear: Int,
    viewModel: HistorySeasonMatchesViewModel = hiltViewModel<HistorySeasonMatchesViewModel>()
) {
    // Reloads only when the shown season differs from the requested one
    LaunchedEffect(seasonYear) {
        // loadData runs inside the effect's coroutine on first composition. If seasonYear changes,
        // the running effect is cancelled and a new one starts; recomposition alone does not
        // restart it.
        viewModel.loadData(seasonYear)
    }
    // The theme wraps the whole screen so UefaTheme.sizes and colors below resolve against
    // generalScreenData.theme. Loading shows the progress indicator and an error the hub's error
    // content.
    provideTheme(theme = generalScreenData.theme) {
        // The state is read on each recomposition, so every value emitted by uiState recomposes
        // this block and can swap the branch. Collection pauses while the lifecycle is below
        // STARTED.
        when (val uiState = viewModel.uiState.collectAsStateWithLifecycle().value) {
            is UIState.Success -> HistorySeasonMatchesList(viewModel, uiState.data, viewModel::onMatchClick)
            is UIState.Loading -> LoadingProgress()
            is UIState.Error -> PkAppError(modifier = Modifier.fillMaxSize(), data = generalScreenData.errorData)
        }
    }
}

@Composable
internal fun HistorySeasonMatchesList(
    viewModel: HistorySeasonMatchesViewModel,
    dataModel: HistorySeasonMatchesScreenDataModel,
    onMatchClick: (matchId: String?, competitionId: String, seasonYear: Int?) -> Unit
) {
    val sizes = UefaTheme.sizes
    // Padding is set on the start, top and end edges only, so the list has no bottom inset.
    LazyColumn(
        modifier = Modifier.padding(
            start = sizes.spacing.l,
            top = sizes.spacing.m,
            end = sizes.spacing.l,
        )
    ) {
        // No key lambda is given, so each item's composition state is tied to its index. An entry
        // that matches none of the four types renders nothing. This includes null, which the
        // MutableList<Any?> allows.
        items(dataModel.data) { item ->
            when (item) {
                is HistoryBigTextImpl -> Text(text = item.text, modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s), style = UefaTheme.typography.l_130_SystemBold, color = UefaTheme.colors.neutral.text01, textAlign = TextAlign.Center)
                is HistorySeasonMatchesCard -> HistorySeasonMatchesCardItem(item, onMatchClick)
                is HistorySrpBannerImpl -> AdBannerComponent(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l), item = item.adBanner)
                is HistoryVideoCarouselCardViewModel -> HistoryVideoCarouselComponent(item, viewModel::onVideoClick, false)
            }
        }
    }
}

@Composable
private fun HistorySeasonMatchesCardItem(card: HistorySeasonMatchesCard, onMatchClick: (matchId: String?, competitionId: String, seasonYear: Int?) -> Unit) {
    val sizes = UefaTheme.sizes
    val colors = UefaTheme.colors
    // Each card's vertical padding adds to the list's top padding for the first card. The card's
    // inner layout and its use of onMatchClick are handled by HistorySeasonMatchesCardContent.
    Card(
        modifier = Modifier.padding(vertical = sizes.spacing.m),
        shape = RoundedCornerShape(sizes.roundCorners.m),
        colors = CardDefaults.cardColors(containerColor = colors.elevation.elevation01)
    ) {
        HistorySeasonMatchesCardContent(card, onMatchClick)
    }
}
