/*
 * Renders a horizontal lazy row of story tiles, drawing round or square tiles depending on
 * isSelected, from a displayList sliced out of tiles by visibleCount and startIndex. On tablets
 * the row itself takes focus and handles D-pad keys, moving the savedIndex held in
 * StorytellerRowState. Focus changes set justPressed, which both highlights the tile at savedIndex
 * and lets AnimateTvNewSelectedItemEffect scroll the LazyListState to that index. Each tile owns a
 * scale Animatable. The tile whose id equals rowKey pulses once and then reports onClearSelection,
 * while the row-wide isAnimating flag allows one pulse at a time and blocks clicks during it.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.TileModel
import com.torsano.ui.compose.components.lists.animation.LazyListStateScrollAnimation
import com.torsano.ui.compose.components.tiles.StorytellerRoundTile
import com.torsano.ui.compose.components.tiles.StorytellerSquareTile
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.util.AppStateUtils
import com.torsano.ui.util.PulseAnimation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * visibleCount is the number of tiles skipped from the front, and startIndex, when 1 or more, caps
 * how many of the rest are shown (see displayList). savedIndex in state always indexes that sliced
 * list, never tiles.
 */
@Composable
public fun StorytellerRow(
    modifier: Modifier,
    state: StorytellerRowState,
    tiles: ImmutableList<TileModel>,
    autoFocus: Boolean,
    isSelected: Boolean,
    startIndex: Int,
    visibleCount: Int,
    theme: UiTheme.Theme,
    rowKey: String?,
    shouldAnimate: () -> Boolean,
    canSelect: Boolean,
    isLoading: Boolean,
    onClearSelection: (String) -> Unit,
    onUpdateInteraction: (Boolean) -> Unit,
    isEnabled: Boolean,
    visibleTiles: VisibleTiles,
    onTileSelect: (String) -> Unit = {},
    settingsTheme: SettingsTheme?,
) {
    val lazyListState: LazyListState = state.lazyListState
    // A device fact, not a theme value: UiTheme.ListsTheme holds no TV flag.
    val isTv = AppStateUtils.isTv(LocalContext.current)
    if (isTv) {
        val smoothScroller: LazyListStateScrollAnimation = remember(
            lazyListState
        ) {
            LazyListStateScrollAnimation(
                lazyListState
            )
        }
    }

    // Read only by the width formula for limited tile counts below.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Remembered so every square tile receives the same map instance across recompositions;
    // nothing in this function writes to it.
    val interactionSources: LinkedHashMap<String, Float> = remember {
        LinkedHashMap<String, Float>()
    }
    // Shared by all tiles of the row, so only one tile animates at a time
    val isAnimating = remember {
        mutableStateOf(
            false
        )
    }

    // Recomputed only when a different tiles list arrives; an empty list gives false. While true,
    // the key handler ignores arrows and Enter.
    val hasPlaceholder = remember(
        tiles
    ) { mutableStateOf(tiles.isNotEmpty() && tiles.first().placeholder) }

    val focusManager: FocusManager = LocalFocusManager.current

    val context = LocalContext.current

    // Only the focus callback inside the tablet block writes this, so elsewhere it stays false, no
    // tile is highlighted and no focus-driven scroll happens.
    val justPressed = remember {
        mutableStateOf(false)
    }


    // A negative visibleCount counts as 0. With 10 tiles, visibleCount 3 and startIndex 4, three
    // are dropped and four kept, giving tiles 3 to 6; with startIndex 0 it gives tiles 3 to 9;
    // with visibleCount 12 and startIndex 4 nothing is dropped and tiles 0 to 3 are shown.
    val displayList = (if (
        visibleCount < 0

    ) 0 else visibleCount).let { count ->
        when {
            count >= tiles.size -> if (
                startIndex < 1
            ) tiles else tiles.take(startIndex).toImmutableList()
            startIndex < 1 -> tiles.drop(count).toImmutableList()
            else -> tiles.drop(count).take(startIndex).toImmutableList()
        }
    }

    // Restarts whenever justPressed or the saved index changes, so each arrow step on a focused
    // row triggers a new scroll.
    AnimateTvNewSelectedItemEffect(
        justPressed.value,
        state,
        lazyListState
    )

    val finalModifier = modifier
        .pointerInput(Unit) {
            // tryAwaitRelease returns on release and on cancellation alike, so every reported true
            // is followed by a false.
            detectTapGestures(
                onPress = {
                    onUpdateInteraction(
                        true
                    )
                    tryAwaitRelease()
                    onUpdateInteraction(
                        false
                    )
                }
            )
        }
        .applyIf(AppStateUtils.isTablet(context)) {
            // Only KeyDown is acted on, so a press moves one step even though a KeyUp follows;
            // held keys step once per repeated KeyDown.
            onKeyEvent {
                if (
                    it.type ==
                    KeyEventType
                        .KeyDown
                ) {
                    when (it.key) {
                        // savedIndex only advances while the next index stays below
                        // displayList.size. For example, 5 tiles and startIndex 3 stop
                        // it at 2.
                        Key
                            .DirectionRight -> if (
                            !hasPlaceholder.value &&
                            (
                                    state
                                        .getSavedIndex() +

                                            1
                                    ) < displayList.size
                        ) {
                            state
                                .savedIndex.intValue++
                        }

                        Key
                            .DirectionLeft -> if (
                            !hasPlaceholder.value
                        ) {
                            if (
                                state
                                    .getSavedIndex() ==
                                        0
                            ) {
                                // At the first tile, Left hands focus out of the row instead of
                                // wrapping, and savedIndex stays 0.
                                focusManager.moveFocus(
                                    FocusDirection
                                        .Exit
                                )
                            } else {
                                state
                                    .savedIndex.intValue--
                            }
                        }

                        Key
                            .Enter ,
                        Key
                            .NumPadEnter ,
                        Key
                            .DirectionCenter -> if (!hasPlaceholder.value) {
                            // savedIndex indexes displayList, matching the highlight and scroll.
                            displayList[
                                state
                                    .getSavedIndex()].run {
                                // Placeholder tiles are skipped silently on Enter.
                                if (!placeholder) onTileSelect(
                                    id
                                )
                            }
                        }
                    }
                }

                //here always we should propagate
                false
            }
                .onFocusChanged {
                    // Placed before focusable, so it sees this node's own focus as well as focus
                    // held by a child.
                    justPressed.value = it.hasFocus || it.isFocused

                }.focusable(true)
        }



    // userScrollEnabled stops touch scrolling only; the animateScrollToItem calls from the focus
    // effect still move the row.
    LazyRow(
        modifier = finalModifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            start = theme.lists.row.start.dp,
            end = theme.lists.row.end.dp,
        ),
        // The row's content margin is the gap between tiles (UiTheme's RowTheme has no spacing).
        horizontalArrangement = Arrangement.spacedBy(
            theme.lists.row.contentPadding.dp
        ),
        userScrollEnabled = isEnabled
    ) {
        // On TV, items are keyed by id so a tile keeps its state and can animate placement when
        // moved; ids must then be unique or LazyRow throws. Elsewhere null keys fall back to
        // position.
        itemsIndexed(
            items = displayList,
            key = if (
                isTv
            ) { { _: Int, item: TileModel ->
                item.id
            } } else {
                null
            }
        ) { index, item ->
            val scale: Animatable<Float, AnimationVector1D> = remember(index) {
                // Recreated at 1f whenever the item's index changes.
                Animatable(
                    1f
                )
            }
            // Relaunches when rowKey or this item's index changes, and is checked on each launch
            // for every visible tile.
            LaunchedEffect(
                rowKey,
                index
            ) {
                // NonCancellable lets the pulse, the clear callback and the flag reset finish even
                // if the item leaves composition or the keys change mid-run, so isAnimating is not
                // left stuck at true.
                withContext(
                    NonCancellable
                ) {
                    // Runs only for the tile whose id equals a non-null rowKey, when the caller
                    // allows it and no other tile in the row is pulsing.
                    val shouldRun = rowKey != null &&
                            rowKey == item.id &&
                            shouldAnimate() &&
                            !isAnimating
                            .value
                    if (!shouldRun) {
                        return@withContext
                    }
                    // Set before the first suspension, so effects of other tiles that start
                    // meanwhile see the row as busy.
                    isAnimating
                        .value = true

                    StorytellerComponentHolder
                        .component
                        .loggerProvider
                        .get()
                        .info(
                            "animating tile [index=" +
                                    index +
                                    "] " +
                                    rowKey,
                            tag =
                                "TileAnimation"
                        )
                    PulseAnimation
                        .runPulse(
                            scale ,
                            100
                        )
                    // Reported after the pulse ends, so the caller can drop rowKey and the pulse
                    // does not repeat on relaunch.
                    onClearSelection(
                        item.id
                    )
                    // The flag stays set for 200 ms after clearing, so clicks on any tile in the
                    // row are still ignored during that gap.
                    delay(200)
                    isAnimating
                        .value = false

                    StorytellerComponentHolder
                        .component
                        .loggerProvider
                        .get()
                        .info(
                            "animating tile [" +
                                    index +
                                    "] " +
                                    rowKey +
                                    ", done",
                            tag =
                                "TileAnimation"
                        )
                }
            }
            val modifier = Modifier
                .scale(scaleX = scale.value, scaleY = scale.value)
                .then (
                    if (isTv) {
                        // Animates only position changes, over 200 ms; it needs the id keys, which
                        // are set only on TV.
                        Modifier.animateItem(
                            placementSpec = tween(
                                durationMillis = 200,
                                easing              = FastOutSlowInEasing
                            )
                        )
                    } else {
                        Modifier
                    }
                )
                .then(
                    if (item.unread && isTv) {
                        Modifier.zIndex(-1f)
                    } else Modifier.zIndex(1f)
                )


            val constrainedModifier = modifier.applyIf(
                visibleTiles.isLimited
            ) {
                // tileCount must be non-null whenever isLimited is true; otherwise !! throws here.
                val count = visibleTiles.tileCount!!
                // Splits the screen width minus the start padding and the count-1 gaps evenly, end
                // padding not subtracted. For example, 960dp wide, start 48dp, gap 16dp and count
                // 4 give (960 - 48 - 48) / 4 = 216dp per tile.
                width(
                    (screenWidthDp.dp - theme.lists.row.start.dp - (
                            theme.lists.row.contentPadding.dp * (count - 1F)
                    ))/count
                )
            }

            // Clicks are dropped while this tile's scale is running or while any tile in the row
            // holds isAnimating.
            val onClickFinal: () -> Unit = {
                when {
                    scale.isRunning -> {}
                    isAnimating.value -> {}
                    else -> {
                        onTileSelect(
                            item.id
                        )
                    }
                }
            }
            // True only while the row has focus and savedIndex points at this item's position in
            // displayList.
            val selectedCal =  justPressed.value && state.getSavedIndex() == index

            // isSelected picks the tile shape for the whole row, not per item.
            if (isSelected) {
                // The tile's parameters in order: profile image, title, unread, live, pinned,
                // always-live-unread, live chip text, placeholder, dark, story, title, selected.
                StorytellerRoundTile(
                    modifier = constrainedModifier,
                    profileImage = item.profileImage,
                    title = item.shortTitle,
                    isLive = item.unread,
                    isSelected = item.live,
                    isEnabled = item.pinned,
                    isLoading = item.alwaysLiveUnread,
                    imageUrl = item.customLiveChipText,
                    isWatched = item.placeholder,
                    isNew = autoFocus,
                    theme = theme,
                    hasBorder = canSelect,
                    visibleTiles = visibleTiles,
                    // The tile hides its title when compact.
                    isCompact = !item.showTitle,
                    showProgress = selectedCal,
                    onClick = onClickFinal
                )
            } else {
                // The tile's parameters in order: thumbnails, title, eyebrow, unread, pinned, live,
                // always-live-unread, live chip text, dark, placeholder, story, query, gradient
                // heights, unread indicator, settings, title, selected.
                StorytellerSquareTile(
                    modifier = constrainedModifier,
                    id = item.id,
                    url = item.url,
                    title = item.title,
                    subtitle = item.eyebrowText,
                    unread = item.unread,
                    live = item.pinned,
                    showEyebrow = item.live,
                    enabled = item.alwaysLiveUnread,
                    description = item.customLiveChipText,
                    theme = theme,
                    hasEyebrow = autoFocus,
                    showTitle = item.placeholder,
                    showLive = canSelect,
                    showUnread = isLoading,
                    gradientHeights = interactionSources,
                    compact = item.showUnreadIndicator,
                    settings = settingsTheme,
                    selected = item.showTitle,
                    clickable = selectedCal,
                    onClick = onClickFinal,
                )
            }

        }
    }
}

/**
 * Scrolls the list to the saved index whenever the row has focus and either that index or the
 * focus flag changes. The saved index can be passed straight to animateScrollToItem because the
 * LazyRow's items are exactly displayList.
 */
@Composable
private fun AnimateTvNewSelectedItemEffect(
    justPressed: Boolean,
    rowState: StorytellerRowState,
    lazyListState: LazyListState,
) {
    // The scroll runs in this remembered scope rather than the effect's own, so an effect restart
    // does not cancel it; a newer animateScrollToItem on the same state takes over from an older
    // one.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    LaunchedEffect(
        justPressed,
        rowState
            .getSavedIndex()
    ) {
        // When the row loses focus the effect still restarts but scrolls nowhere, leaving the row
        // where it was.
        if (justPressed) {
            coroutineScope.launch {
                lazyListState
                    .animateScrollToItem(
                        rowState
                            .getSavedIndex()
                    )
            }
        }
    }
}
