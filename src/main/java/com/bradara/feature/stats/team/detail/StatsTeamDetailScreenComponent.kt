/*
 * Shows a paged list of team statistics under a collapsing toolbar. StatsTeamDetailScreen collects
 * the view model's paging flow into LazyPagingItems and hands it, with the competition id, to
 * StatsTeamList inside a CollapsingToolbarScaffold. The app bar shows the given title and a header
 * image taken from the core UI resources. StatsTeamList puts loading or error rows before and
 * after the item rows for the prepend and append states, and adds a progress or error component
 * while the refresh state is loading or has failed. Tapping a team row passes its club id up
 * through onTeamItemClick.
 */
package com.bradara.feature.stats.team.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.stats.common.ui.StatsItem
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun StatsTeamDetailScreen(
    model: StatsTeamDetailViewModel = hiltViewModel(),
    title: String,
    onTeamItemClick: (String) -> Unit,
    onBackClick: (() -> Unit)?,
) {
    // The view model caches this flow in its own scope, so pages that are already loaded are
    // reused after recomposition instead of being fetched again.
    val statisticModel = model.pagingData.collectAsLazyPagingItems()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    val resources = LocalDependencies.current.uiResources
    // scaffoldState is shared with ScrollableAppBar so the bar can follow how far the toolbar has
    // collapsed as the list scrolls.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.StandardConfig,
        toolbar = {
            ScrollableAppBar(
                state = scaffoldState,
                title = title,
                image = (resources.getUiResources() as CoreUiResources).getStatsDetailHeaderBackground(),
                onBackPressed = { onBackClick?.invoke() }
            )
        },
    ) {
        // Only onItemClick is wired here; onClick keeps its no-op default, so plain row taps do
        // nothing on this screen.
        StatsTeamList(
            competitionId = model.competitionId,
            items = statisticModel,
            onItemClick = onTeamItemClick,
        )
    }
}

/**
 * onClick receives a row's data and its index, while onItemClick fires only for rows that are
 * StatsCardItemData.Team and gets the club id. When items is null, nothing is drawn, not even the
 * refresh indicator.
 */
@Composable
fun StatsTeamList(
    modifier: Modifier = Modifier,
    backgroundColor: Color = UefaTheme.colors.elevation.background,
    competitionId: String,
    items: LazyPagingItems<StatsCardItemData>?,
    onClick: (StatsCardItemData, Int) -> Unit = { _, _ -> },
    onItemClick: ((String) -> Unit)?
) {
    if (items != null) {
        // The content block is remembered with competitionId, items and onItemClick as keys, so it
        // is rebuilt only when one of those three changes.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(backgroundColor, RectangleShape),
            content = remember(competitionId, items, onItemClick)
            {
                {
                    // The safe cast yields non-null only when prepend is Loading. Page 1 has no
                    // previous key, so prepend loads only after a refresh that started from a
                    // later page, for example key 3 from getRefreshKey.
                    if (items.loadState.prepend as? LoadState.Loading != null) {
                        item {
                            LoadingProgress()
                        }
                    }
                    if (items.loadState.prepend as? LoadState.Error != null) {
                        item {
                            ErrorStatusComponent()
                        }
                    }
                    // Reading items[index] tells the pager which rows are in view, and that is
                    // what starts loading the next page near the end. A null item (a placeholder) draws
                    // no row; a row's tap hands the team's club id on.
                    items(count = items.itemCount) { index ->
                        items[index]?.let { item ->
                            StatsItem(
                                item = item,
                                competitionId = competitionId,
                                onItemClick = { data, _ -> (data as? StatsCardItemData.Team)?.let { onItemClick?.invoke(it.clubId) } },
                                onClick = { onClick(it, index) }
                            )
                        }
                    }
                    // Append covers the page after the last loaded one, so this spinner sits below
                    // the rows while that page is fetched.
                    if (items.loadState.append as? LoadState.Loading != null) {
                        item {
                            LoadingProgress()
                        }
                    }
                    // A failed next-page load shows the error component as the last row and leaves
                    // the rows already loaded in place.
                    if (items.loadState.append as? LoadState.Error != null) {
                        item {
                            ErrorStatusComponent()
                        }
                    }
                }
            }
        )

        // The refresh state belongs to the first load or a reload, so it is drawn as a sibling
        // after the list rather than as a row in it.
        when (items.loadState.refresh) {
            is LoadState.Error -> { // on Error refresh
                ErrorStatusComponent()
            }

            is LoadState.Loading -> { // on Loading refresh
                LoadingProgress()
            }

            is LoadState.NotLoading -> { // on NotLoading (content is loaded) refresh
                // nothing to do
            }

        }
    }
}
