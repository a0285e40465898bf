package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel

/**
 * The pull-refresh APIs are experimental Material APIs, so this opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun BoxWithConstraintsScope.PlayerDetailsMatchesContent(
   topOffset: Float,
   viewModel: PlayerDetailsMatchesViewModel,
   uiModel: PlayerDetailsMatchesListUiModel,
   themeFactory: CompetitionTheme.Factory,
   pullRefreshState: PullRefreshState
) {
   val listState = rememberLazyListState()
   // This is read during composition, so a change in the first visible item recomposes and
   // restarts the effect below.
   val lastViewedIndex = listState.firstVisibleItemIndex
   // Restarts when the first visible index or topOffset changes.
   LaunchedEffect(lastViewedIndex, topOffset) { playerDetailsMatchesEffect(viewModel, listState, topOffset) }
   // Scrolls only when scrollTo changes, not on every recomposition.
   LaunchedEffect(key1 = uiModel.scrollTo) {
      scrollToEffect(uiModel, listState)
   }
   val nestedScrollConnection = rememberNestedScrollConnection()
   LazyColumn(
      modifier = Modifier
         .fillMaxSize()
         .nestedScroll(nestedScrollConnection),
      state = listState,
      content = { playerDetailsMatchesItems(uiModel, viewModel, themeFactory) },
   )
   // align comes from the BoxWithConstraintsScope receiver. The indicator is composed only when
   // pull-to-refresh is enabled.
   if (uiModel.enablePullToRefresh) {
      val indicatorModifier = Modifier
         .align(Alignment.TopCenter)
         .padding(top = UefaTheme.sizes.spacing.l)
      PullRefreshIndicator(
         refreshing = uiModel.isRefreshing,
         state = pullRefreshState,
         modifier = indicatorModifier,
      )
   }
}
