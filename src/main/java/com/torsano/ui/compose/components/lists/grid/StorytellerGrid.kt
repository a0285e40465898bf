/*
 * Shows a list of tile models as a grid of square tiles, either in a lazy grid that scrolls and
 * supports pull-to-refresh or in a fixed grid that lays out every tile at once. The public entry
 * point first cuts the list down with offset and limit, then hands the result to one of two
 * private grids. Both grids follow the same selection flow: when tileId matches a tile, that
 * tile's effect runs a pulse on its own scale Animatable through the shared suspend helper, which
 * then clears the selection. A grid-wide flag stops a second pulse from starting while one is
 * running and blocks tile clicks until it clears.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.TileModel
import com.torsano.ui.compose.components.lists.animation.LazyGridStateScrollAnimation
import com.torsano.ui.compose.components.lists.grid.noscroll.NonScrollableGrid
import com.torsano.ui.compose.components.lists.grid.noscroll.NonScrollableGridCells
import com.torsano.ui.compose.components.lists.grid.ptr.PullToRefreshBox
import com.torsano.ui.compose.components.tiles.StorytellerSquareTile
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.util.PulseAnimation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the tile window and the grid kind. A negative offset counts as 0 and a limit below 1 means
 * no limit. With 10 tiles, offset 3 and limit 4, tiles 3 to 6 are shown; with offset 12 and limit
 * 4, tiles 0 to 3 are shown.
 */
@Composable
internal fun StorytellerGrid(
    state: StorytellerGridState,
    isLoading: Boolean,
    showTitle: Boolean,
    theme: UiTheme.Theme,
    tileId: String?,
    shouldAnimate: () -> Boolean,
    showLive: Boolean,
    isAnimated: Boolean,
    onClearSelection: () -> Unit,
    tiles: ImmutableList<TileModel>,
    onTileClicked: (String) -> Unit,
    modifier: Modifier,
    isScrollable: Boolean,
    refreshKey: Any?,
    userScrollEnabled: Boolean,
    itemHeightPx: (height: Int) -> Unit,
    limit: Int,
    offset: Int,
    onTriggerPtr: () -> Unit,
    settingsTheme: SettingsTheme?,
) {
    // Keyed only on refreshKey, so a theme with a different column count takes effect only after
    // refreshKey changes.
    val columns = remember(refreshKey) { theme.lists.grid.columns }

    val start = if (offset < 0) 0 else offset
    val noLimit = limit < 1
    // An offset past the end of the list is ignored
    val slicedTiles = if (start >= tiles.size) {
        // With no limit the whole list is kept; otherwise the first limit tiles.
        if (noLimit) tiles else tiles.take(limit).toImmutableList()
    } else if (noLimit) {
        // Offset 3 on 10 tiles with no limit leaves tiles 3 to 9.
        tiles.drop(start).toImmutableList()
    } else {
        // Drops first and then takes, so the limit counts from the offset.
        tiles.drop(start).take(limit).toImmutableList()
    }
    // Without a limit, a non-scrollable grid shows at most 30 tiles
    val visibleTiles = (if (!isScrollable && noLimit) slicedTiles.take(30) else slicedTiles).toImmutableList()

    // Only the scrollable branch gets the state, loading flag and pull-to-refresh callback; only
    // the non-scrollable branch gets itemHeightPx.
    if (isScrollable) {
        ScrollableVerticalGrid(
            tiles = visibleTiles,
            state = state,
            theme = theme,
            tileId = tileId,
            shouldAnimate = shouldAnimate,
            showTitle = showTitle,
            showLive = showLive,
            isAnimated = isAnimated,
            onTileClicked = onTileClicked,
            onClearSelection = onClearSelection,
            columns = columns,
            modifier = modifier,
            userScrollEnabled = userScrollEnabled,
            isRefreshing = isLoading,
            onPtrTriggered = onTriggerPtr,
            settingsTheme = settingsTheme,
        )
    } else {
        // Receives no grid state, so selection pulses are the only animation here and there is no
        // refresh gesture.
        NonScrollableVerticalGrid(
            theme = theme,
            tiles = visibleTiles,
            isAnimated = isAnimated,
            onClick = onTileClicked,
            shouldAnimate = shouldAnimate,
            showTitle = showTitle,
            showLive = showLive,
            tileId = tileId,
            columns = columns,
            onClearSelection = onClearSelection,
            itemHeightPx = itemHeightPx,
            modifier = modifier,
            settingsTheme = settingsTheme,
        )
    }
}

/**
 * Lays out every tile eagerly, which is why the caller caps an unlimited list. Each tile reports
 * its positioned height through itemHeightPx as a whole number of pixels.
 */
@Composable
private fun NonScrollableVerticalGrid(
    modifier: Modifier,
    columns: Int,
    theme: UiTheme.Theme,
    tiles: ImmutableList<TileModel>,
    showTitle: Boolean,
    onClick: (String) -> Unit,
    tileId: String?,
    shouldAnimate: () -> Boolean,
    onClearSelection: () -> Unit,
    showLive: Boolean,
    isAnimated: Boolean,
    itemHeightPx: (height: Int) -> Unit,
    settingsTheme: SettingsTheme?,
) {
    // The same value spaces both rows and columns.
    val horizontalSpacing = theme.lists.grid.spacing.dp
    // A single map is given to every tile as gradientHeights and is kept across recompositions, so
    // all tiles read and write the same entries.
    val sizeCache = remember { mutableMapOf<String, Float>() }
    // Shared by all tiles. While true, no other tile may start a pulse and clicks on every tile
    // are ignored.
    val hasReachedTargetSize = remember { mutableStateOf(false) }
    val cols = NonScrollableGridCells.Fixed(columns)

    NonScrollableGrid(
        columns = cols,
        modifier = modifier.padding(
            // GridTheme holds a top padding only; none holds a bottom one.
            top = theme.lists.grid.topPadding.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(horizontalSpacing),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
    ) {
        // indexOf returns the first equal element, so the index used below comes from the first
        // tile equal to this one.
        tiles.forEach { tile ->
            val index = tiles.indexOf(tile)
            // A new Animatable at scale 1 is created whenever the tile's index changes.
            val scale = remember(index) { Animatable(1f) }
            // Runs again whenever the selected id changes, so a new selection can pulse the
            // matching tile.
            LaunchedEffect(key1 = tileId, key2 = index) {
                // The pulse, selection clear and flag reset still finish if the effect is
                // cancelled by a key change or by leaving composition, so the flag does not stay
                // true.
                withContext(NonCancellable) {
                    // A null tileId means nothing is selected, and no tile animates.
                    if (tileId != null && tileId == tile.id) {
                        // shouldAnimate is read when the effect runs, not when the grid is
                        // composed.
                        if (shouldAnimate() && !hasReachedTargetSize.value) {
                            // Set before the first suspension so that other tiles' effects and
                            // clicks already see it.
                            hasReachedTargetSize.value = true
                            tileScaleAnimationImpl(
                                index = index,
                                tileId = tileId,
                                scale = scale,
                                onClearSelection = onClearSelection,
                            )
                            // Cleared only after the helper returns, including its trailing 200 ms
                            // wait.
                            hasReachedTargetSize.value = false
                        }
                    }
                }
            }

            // The same parameter order as the row's square tile: showTitle is the grid's dark
            // flag, showLive its story flag and isAnimated its search flag.
            StorytellerSquareTile(
                id = tile.id,
                url = tile.url,
                title = tile.title,
                subtitle = tile.eyebrowText,
                unread = tile.unread,
                live = tile.pinned,
                showEyebrow = tile.live,
                enabled = tile.alwaysLiveUnread,
                description = tile.customLiveChipText,
                theme = theme,
                hasEyebrow = showTitle,
                showTitle = tile.placeholder,
                showLive = showLive,
                showUnread = isAnimated,
                gradientHeights = sizeCache,
                compact = tile.showUnreadIndicator,
                settings = settingsTheme,
                selected = tile.showTitle,
                onPositioned = { itemHeightPx(it.value.toInt()) },
                onClick = {
                    if (!scale.isRunning && !hasReachedTargetSize.value) {
                        // Runs only while neither this tile's scale nor any other pulse in the
                        // grid is active.
                        onClick(tile.id)
                    }
                },
                modifier = Modifier
                    .scale(
                        scaleX = scale.value,
                        scaleY = scale.value,
                    ),
            )
        }
    }
}

/**
 * Lazy variant: tiles are composed only as they scroll into view, and a pull-to-refresh gesture
 * reloads through the grid state.
 */
@Composable
private fun ScrollableVerticalGrid(
    modifier: Modifier,
    state: StorytellerGridState,
    columns: Int,
    theme: UiTheme.Theme,
    showTitle: Boolean,
    onTileClicked: (String) -> Unit,
    tiles: ImmutableList<TileModel>,
    tileId: String?,
    shouldAnimate: () -> Boolean,
    onClearSelection: () -> Unit,
    showLive: Boolean,
    isAnimated: Boolean,
    userScrollEnabled: Boolean,
    isRefreshing: Boolean,
    onPtrTriggered: () -> Unit,
    settingsTheme: SettingsTheme?,
) {
    // ListsTheme holds no new-media animation flag, so the grid does not animate new tiles.
    val animateNewMedia = false
    // Handle animation
    val gridState = when {
        animateNewMedia -> state.lazyGridState.also { gridState ->
            remember(gridState) {
                LazyGridStateScrollAnimation(gridState)
            }
        }

        else -> state.lazyGridState
    }
    // Same grid-wide pulse guard as in the non-scrollable grid.
    val hasReachedTargetSize = remember { mutableStateOf(false) }
    // One shared gradient-height map for all tiles, kept across recompositions.
    val sizeCache = remember { mutableMapOf<String, Float>() }
    // This scope is cancelled when the grid leaves composition, and any pending reload is
    // cancelled with it.
    val coroutineScope = rememberCoroutineScope()

    // isLoading from the caller drives the refresh indicator.
    PullToRefreshBox(
        refreshing = isRefreshing,
        onRefresh = {
            onPtrTriggered.invoke()
            coroutineScope.launch {
                // The caller's callback runs first, then the reload is launched and the gesture
                // handler returns without waiting for it.
                state.reloadData()
            }
        },
    ) {
        // The top padding is content padding, so tiles can scroll up through that space instead of
        // being clipped at it.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            state = gridState,
            contentPadding = PaddingValues(
                top = theme.lists.grid.topPadding.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp),
            horizontalArrangement = Arrangement.spacedBy(theme.lists.grid.spacing.dp),
            userScrollEnabled = userScrollEnabled,
            modifier = modifier,
        ) {
            // With a null key, items are identified by position, so remembered state such as the
            // scale follows the slot, not the tile.
            itemsIndexed(
                items = tiles,
                key = if (animateNewMedia) { _: Int, tile: TileModel -> tile.id } else null,
            ) { index, tile ->
                val scale = remember(index) { Animatable(1f) }

                // Same selection flow as the non-scrollable grid, keyed on the selected id and the
                // item index.
                LaunchedEffect(key1 = tileId, key2 = index) {
                    withContext(NonCancellable) {
                        // Only the item whose id equals the selected id animates.
                        if (tileId != null && tileId == tile.id) {
                            if (shouldAnimate() && !hasReachedTargetSize.value) {
                                hasReachedTargetSize.value = true
                                tileScaleAnimationImpl(
                                    index = index,
                                    tileId = tileId,
                                    scale = scale,
                                    onClearSelection = onClearSelection,
                                )
                                hasReachedTargetSize.value = false
                            }
                        }
                    }
                }

                // No onPositioned callback is passed here, so this grid reports no item heights.
                StorytellerSquareTile(
                    id = tile.id,
                    url = tile.url,
                    title = tile.title,
                    subtitle = tile.eyebrowText,
                    unread = tile.unread,
                    live = tile.pinned,
                    showEyebrow = tile.live,
                    enabled = tile.alwaysLiveUnread,
                    description = tile.customLiveChipText,
                    theme = theme,
                    hasEyebrow = showTitle,
                    showTitle = tile.placeholder,
                    showLive = showLive,
                    showUnread = isAnimated,
                    gradientHeights = sizeCache,
                    compact = tile.showUnreadIndicator,
                    settings = settingsTheme,
                    selected = tile.showTitle,
                    onClick = { if (!scale.isRunning && !hasReachedTargetSize.value) onTileClicked(tile.id) },
                    modifier = Modifier
                        .scale(
                            scaleX = scale.value,
                            scaleY = scale.value,
                        )
                        .then(
                            if (animateNewMedia) {
                                Modifier.animateItem(
                                    fadeInSpec = spring(stiffness = 400f),
                                    placementSpec = tween(durationMillis = 200, easing = LinearEasing),
                                    fadeOutSpec = spring(stiffness = 400f),
                                )
                            } else {
                                Modifier
                            },
                        )
                        .zIndex(if (tile.live && animateNewMedia) -1f else 1f),
                )
            }
        }
    }
}

/**
 * The pulse comes first, the selection is cleared only after runPulse returns, and then a 200 ms
 * wait follows. Callers hold their guard flag for this whole call.
 */
private suspend fun tileScaleAnimationImpl(
    index: Int,
    tileId: String?,
    scale: Animatable<Float, AnimationVector1D>,
    onClearSelection: () -> Unit,
) {
    // The logger is looked up from the component holder on each call and tagged "TileAnimation";
    // the index and id are included in the message.
    StorytellerComponentHolder.component.loggerProvider.get().info("animating tile [index=$index] $tileId", "TileAnimation")

    // Drives the tile's own Animatable, which the tile reads through Modifier.scale.
    PulseAnimation.runPulse(scale, 100)
    onClearSelection()

    // Keeps the caller's guard set for 200 ms after the selection is cleared, so clicks and new
    // pulses stay blocked for that time.
    delay(200)

    // Logged only after the wait, so it marks the end of the full guarded period.
    StorytellerComponentHolder.component.loggerProvider.get().info("animating tile [index=$index] $tileId, done", "TileAnimation")
}
