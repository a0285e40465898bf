/*
 * Renders the full ranking for one player statistic inside a collapsing toolbar scaffold, with an
 * app bar that shows the given title over a header image. The view model's UI state is collected
 * with lifecycle awareness and passed to the list component. The same scaffold state is given to
 * both the scaffold and the app bar, so the bar follows the collapse as the content scrolls.
 */
package com.bradara.feature.stats.player.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.feature.common.components.appbar.ScrollableAppBar
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.common.ui.PlayerStatsDetailListScreenComponent
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The view model defaults to the Hilt-provided instance; a null onBackClick makes the back button
 * do nothing, and taps on rows that are not StatsCardItemData.Player are ignored.
 */
@Composable
fun StatsPlayerDetailScreen(
    model: StatsPlayerDetailViewModel = hiltViewModel(),
    title: String,
    onPlayerItemClick: (playerId: String, competitionId: String) -> Unit,
    onBackClick: (() -> Unit)?
) {
    // Collection pauses while the lifecycle is below STARTED, and each new UIState recomposes the
    // list.
    val viewState by model.uiState.collectAsStateWithLifecycle()
    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    // The resources this provider returns must be a CoreUiResources, because the header image call
    // below casts to it.
    val uiResourcesProvider = LocalDependencies.current.uiResources

    // With ExitUntilCollapsed, scrolling the list first collapses the toolbar to its minimum
    // height before the content moves.
    CollapsingToolbarScaffold(
        state = scaffoldState,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier,
        modifier = Modifier.fillMaxSize(),
        toolbar = {
            ScrollableAppBar(
                state = scaffoldState,
                title = title,
                image = (uiResourcesProvider.getUiResources() as CoreUiResources).getStatsDetailHeaderBackground(),
                onBackPressed = { onBackClick?.invoke() }
            )
        },
    ) {
        // The ranked rows, or a loading or error view; a player row's tap hands on the player
        // and the competition.
        PlayerStatsDetailListScreenComponent(
            competitionId = model.competitionId,
            state = viewState,
            onAction = { item, competitionId ->
                (item as? StatsCardItemData.Player)?.let { onPlayerItemClick(it.playerId, competitionId ?: model.competitionId) }
            }
        )
    }
}
