/*
 * Lays out a player's matches as a lazy list of section titles and match cards, with an optional
 * pull-to-refresh indicator on top. PlayerDetailsMatchesContent owns the list state and starts two
 * effects. One rewrites the view model's success state to allow or forbid pull-to-refresh based on
 * the scroll position and toolbar progress; the other jumps to the row named by the model's
 * scrollTo. Each row is built by PlayerDetailsMatchesItem from its index, so it can look at the
 * previous row to decide on a card shadow. Match cards get a competition theme, a date without the
 * current year and a click that opens match detail through the view model.
 */
package com.bradara.feature.playerpages.ui.matches.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitle
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.data.formatDateForLocale
import com.bradara.feature.playerpages.ui.common.compose.MatchUnit
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesScreenItem
import com.bradara.feature.playerpages.ui.matches.viewmodel.PlayerDetailsMatchesViewModel
import java.util.Calendar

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
   // Reading firstVisibleItemIndex during composition subscribes to scroll changes, so the first
   // effect relaunches whenever the first visible row or topOffset changes.
   val lastViewedIndex = listState.firstVisibleItemIndex
   LaunchedEffect(lastViewedIndex, topOffset) { playerDetailsMatchesEffect(viewModel, listState, topOffset) }
   // Keyed on scrollTo alone, so the jump happens once per new target rather than on every
   // recomposition; a null target does nothing.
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
   // The indicator is drawn only while the model allows pull-to-refresh. align is available
   // because this function extends BoxWithConstraintsScope, and the indicator sits over the list
   // because it is placed after it.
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

/**
 * Recomputes whether pull-to-refresh is allowed from the list position and the toolbar progress:
 * only near the top of the list with the toolbar expanded. Loading and error states are left
 * untouched.
 */
private fun playerDetailsMatchesEffect(
   viewModel: PlayerDetailsMatchesViewModel,
   listState: LazyListState,
   toolbarFraction: Float,
) {
   // The flow is read and written directly. For any state other than Success the as? cast yields
   // null, and the let below then skips the write.
   val stateFlow = viewModel.uiStateFlow
   val uiModel = (stateFlow.value as? UIState.Success<PlayerDetailsMatchesListUiModel>)?.data
   // Example: progress 0.95 is clamped to 0.9 and passes, 0.85 fails.
   val enablePullToRefresh =
      listState.firstVisibleItemIndex <= 1 && toolbarFraction.coerceAtMost(0.9f) >= 0.9f
   // Row index 0 or 1 counts as the top, so pull-to-refresh stays allowed even with the first row
   // scrolled out of view.
   uiModel?.let {
      stateFlow.value = UIState.Success(it.copy(enablePullToRefresh = enablePullToRefresh))
   }
}

/**
 * Scrolls to the row the model names (the upcoming section's header), if any.
 */
private suspend fun scrollToEffect(uiModel: PlayerDetailsMatchesListUiModel, listState: LazyListState) {
   uiModel.scrollTo?.let { listState.scrollToItem(it) }
}

/**
 * One row per item: a section title for a group item, a match unit for a match item.
 */
private fun LazyListScope.playerDetailsMatchesItems(
   uiModel: PlayerDetailsMatchesListUiModel,
   viewModel: PlayerDetailsMatchesViewModel,
   themeFactory: CompetitionTheme.Factory,
) {
   // Only the index is passed on, and the row re-reads uiModel.items[index], so each row can also
   // inspect its neighbour.
   itemsIndexed(uiModel.items) { index, _ ->
      PlayerDetailsMatchesItem(uiModel, index, viewModel, themeFactory)
   }
}

@Composable
private fun PlayerDetailsMatchesItem(
   uiModel: PlayerDetailsMatchesListUiModel,
   index: Int,
   viewModel: PlayerDetailsMatchesViewModel,
   themeFactory: CompetitionTheme.Factory,
) {
    when (val item = uiModel.items[index]) {
        is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem -> {
            HeaderLargeTitle(
                title = stringResource(id = item.sectionHeaderResId)
            )
        }

        is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem -> {
            val matchItem = item.matchItem
            // The match's competition id is resolved to a global id through the view model and
            // used to build the card's fallback theme.
            val globalId = viewModel.resolveCompetitionId(matchItem.competitionId)
            // A missing round or phase passes null to fromName.
            val gglCompetitionPhase =
                ThemeCompetitionPhase.fromName(matchItem.round?.phase?.name)
            val fallBackTheme = themeFactory.create(themeContextCompetitionId = globalId)

            Column(modifier = Modifier.wrapContentHeight()) {
                val headerItem = item.headerItem

                // The current year is taken from the device calendar each time this row composes.
                val currentYear = Calendar.getInstance()
                    .get(Calendar.YEAR).toString()

                val formattedDate = matchItem.date
                    .formatDateForLocale(LanguageHelper.locale)

                val hasCurrentYear = formattedDate.split(" ").map { it == currentYear }

                val formattedDateNoYear = if (hasCurrentYear.firstOrNull() != null) {
                    // removeSuffix leaves the text unchanged unless it ends in a space followed by
                    // the current year, so dates from other years keep their year.
                    formattedDate.removeSuffix(" $currentYear")
                } else {
                    formattedDate
                }
                // showShadow is false only directly under a section title. For the first row,
                // getOrNull(-1) returns null, which is not a group item, so the shadow is shown.
                MatchUnit(
                    headerItem = headerItem,
                    matchDate = formattedDateNoYear,
                    matchItem = matchItem,
                    showRoundName = item.shouldDisplayRoundName,
                    theme = fallBackTheme,
                    themeFactory = themeFactory,
                    gglCompetitionPhase = gglCompetitionPhase,
                    showShadow = uiModel.items.getOrNull(index.dec()) !is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem,
                    navEntryClick = {
                        viewModel.playerDetailsOpenersService.openMatchDetail(item.matchItem)
                    }
                )
            }
        }
    }
}
