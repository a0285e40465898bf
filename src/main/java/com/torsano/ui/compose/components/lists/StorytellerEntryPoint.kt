/*
 * Renders a stories or clips list as a row or a grid. The data model's type decides which view
 * model is built, keyed by the data model's key plus the search input. That view model is fed
 * lifecycle states, reload hooks from the list state and search input. Its tile, selected-tile and
 * busy flows drive what is drawn and where the list scrolls. Lifecycle changes start, stop or
 * clear it, and a selected tile that is not fully on screen is scrolled into view through
 * reportFullyVisibleTile.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.Storyteller
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.ThemeType
import com.torsano.domain.entities.theme.builders.UiThemeBuilder
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.components.lists.grid.StorytellerGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.compose.components.lists.row.StorytellerRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.VisibleTiles
import com.torsano.ui.compose.viewmodel.StorytellerClipsEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.actionManager
import com.torsano.ui.di.compose.rememberValue
import com.torsano.ui.di.compose.scopedViewModel
import kotlinx.coroutines.flow.update
import com.torsano.ui.di.compose.clips.ClipsComponent
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.pointerInputHandler
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.min

/**
 * Only showHeader decides whether anything is drawn; with it false the view model, effects and
 * tracking still run. A row is drawn only when isGrid is false and state is a row state; a row
 * state with isGrid true draws nothing, because the grid branch needs a grid state.
 */
@Composable
fun StorytellerEntryPoint(
    state: StorytellerDataState,
    dataModel: StorytellerDataModel,
    isGrid: Boolean,
    expanded: Boolean,
    delegate: StorytellerListViewDelegate,
    modifier: Modifier,
    showHeader: Boolean,
    showFooter: Boolean = false,
    isScrollableGrid: Boolean = false,
    searchInput: SearchInput? = null,
    spacing: Float = 0f,
    listState: LazyListState = rememberLazyListState()
) {
    // Worked cases: DARK is dark; AUTO follows the system setting; any other style is drawn light.
    val isDark = dataModel.uiStyle == StorytellerListViewStyle.DARK ||
            (dataModel.uiStyle == StorytellerListViewStyle.AUTO && isSystemInDarkTheme())
    val context = LocalContext.current
    // Falls back from the data model's theme to the global Storyteller.theme, then to a freshly
    // built default that covers light and dark; this fallback is not remembered, so it is rebuilt
    // on each recomposition that reaches it.
    val uiTheme = dataModel.theme ?: Storyteller.theme ?: UiThemeBuilder().apply {
        name = "default"
    }.toUiTheme(ThemeType.LIGHT_AND_DARK)

    // theme is also a key of the reload-wiring effect below, so a changed resolved theme
    // re-installs the reload hooks.
    val theme = uiTheme.resolveTheme(context, dataModel.uiStyle)

    val isStory = dataModel is StorytellerStoriesDataModel
    // Remembered over exactly the values it prints, e.g. "[id=a1, isGrid=false,
    // isScrollableGrid=false, isStory=true, searchInput=null]"; it is passed to tryOpenStory and
    // loadContent and used as the grid's refreshKey.
    val id = remember(dataModel, isGrid, isScrollableGrid, isStory, searchInput) {
        "[id=${dataModel.id}, isGrid=$isGrid, isScrollableGrid=$isScrollableGrid, isStory=$isStory, searchInput=$searchInput]"
    }
    val density = LocalDensity.current
    // The when is used as a value and has no else branch, so it compiles only because these two
    // types cover every StorytellerDataModel.
    val entryPointViewModel: StorytellerEntryPointViewModel<*> = when (dataModel) {
        is StorytellerClipsDataModel -> {
            // String plus a nullable object appends its text, so a key "k1" with no search becomes
            // "k1null"; the same list with and without search therefore gets separate components
            // and view models.
            val key = dataModel.getKey() + searchInput
            // The component is remembered per key, so one component backs the view model until the
            // key changes.
            val appComponent: ClipsComponent = rememberValue(key) {
                clipsComponentFactory().create(
                    clipListViewDataModel = dataModel,
                    delegate = delegate,
                    searchInput = searchInput
                )
            }
            // showFooter keeps the view model in a store bound to the key instead of the screen's owner
            val clipsViewModel: StorytellerClipsEntryPointViewModel = if (showFooter) {
                // Because the two branches use different stores, flipping showFooter between
                // compositions yields a different view model instance for the same key.
                scopedViewModel(key) {
                    appComponent.createEntryPointViewModel()
                }
            } else {
                viewModel(key = key) {
                    appComponent.createEntryPointViewModel()
                }
            }
            // The view model loads its clips when it is made and on each reload.
            clipsViewModel
        }

        is StorytellerStoriesDataModel -> {
            val key = dataModel.getKey() + searchInput
            // Built directly with the shared action manager from StorytellerComponentHolder,
            // unlike clips, which go through their component.
            val storiesViewModel: StorytellerStoriesEntryPointViewModel = if (showFooter) {
                scopedViewModel(key) {
                    StorytellerStoriesEntryPointViewModel(
                        delegate, dataModel, StorytellerComponentHolder.component.actionManager, searchInput
                    )
                }
            } else {
                viewModel(key = key) {
                    StorytellerStoriesEntryPointViewModel(
                        delegate, dataModel, StorytellerComponentHolder.component.actionManager, searchInput
                    )
                }
            }
            // The view model loads its stories when it is made and on each reload.
            storiesViewModel
        }
    }
    // The list state's reload runs the view model's reload (a valid model only). ListsTheme holds
    // no list animation flag, so the row and grid reload without the animated delay.
    LaunchedEffect(dataModel.id, theme) {
        // isValid is checked each time the hook runs, not when it is installed, so a model that
        // turns valid later still reloads.
        val reloadFromModel = { if (dataModel.isValid) entryPointViewModel.reload() }
        // Any other StorytellerDataState subtype gets no reload hook.
        when (state) {
            is StorytellerRowState -> {
                state.onReloaded = reloadFromModel
                state.animate = false
            }
            is StorytellerGridState -> {
                state.onBeforeReload = reloadFromModel
                // Auto-scrolling follows isScrollableGrid, which is also a key of id, so toggling
                // it gives a new id.
                state.autoScroll = isScrollableGrid
                state.shouldDelay = false
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Collected without lifecycle awareness so that states below STARTED, including DESTROYED,
    // still reach the effect below.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // The state is pushed into the view model's lifecycleState before acting; the event effects
    // further down also call onStop and onStart, so one resume or stop can reach the view model
    // twice.
    LaunchedEffect(lifecycleState) {
        entryPointViewModel.lifecycleState.update { lifecycleState }
        when (lifecycleState) {
            Lifecycle.State.CREATED, Lifecycle.State.INITIALIZED -> {
                entryPointViewModel.onStop()
            }

            Lifecycle.State.RESUMED -> {
                entryPointViewModel.onStart()
            }

            // Cancelling and nulling the auto-reload job stops background reloads once the owner
            // is gone; the selection is cleared as well.
            Lifecycle.State.DESTROYED -> {
                entryPointViewModel.autoReloadJob?.cancel()
                entryPointViewModel.autoReloadJob = null
                entryPointViewModel.clearSelection()
            }

            // STARTED, reached both on the way up and on pause, changes nothing.
            Lifecycle.State.STARTED -> Unit
        }

    }

    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { entryPointViewModel.onStop() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { entryPointViewModel.onStart() }

    // On every resume after the first (back from the player), the list reloads unless the app
    // came back to the foreground, which reloads on its own.
    NonInitialResumeEffect(
        condition = { entryPointViewModel.appForegrounded },
        action = { entryPointViewModel.reloadOnDismissPlayer() }
    )

    // Re-run when the search input or data model changes; a null input applies nothing, so input
    // applied earlier is not undone here.
    LaunchedEffect(searchInput, dataModel) {
        if (searchInput != null) {
            entryPointViewModel.applySearchInput(searchInput, delegate)
        }
    }

    // The selected tile is collected without lifecycle awareness, while tiles use the
    // lifecycle-aware collector and stop updating below STARTED.
    val selectedTileId = entryPointViewModel.selectedTileState.collectAsState()
    val tiles = entryPointViewModel.tilesState.collectAsStateWithLifecycle()
    // A tap loads the tile's content only while the list is expanded.
    val onTileClick: (String) -> Unit = { tileId ->
        if (expanded) {
            // The final argument tells loadContent whether the list is showing search results.
            entryPointViewModel.loadContent(context, tileId, uiTheme, dataModel.uiStyle, id, searchInput != null)
        }
    }
    // Set only by the row's interaction callback; the grid never changes it, so grid lists stay
    // unpaused.
    val isPager = remember { mutableStateOf(false) }
    // Gates user scrolling for both the row and the grid while the busy scroll-to-start runs.
    val isShowingTileMutableState = remember { mutableStateOf(true) }
    TrackVisibleItems(state, entryPointViewModel)
    LaunchedEffect(isPager.value) {
        entryPointViewModel.paused = isPager.value
    }
    LaunchedEffect(Unit) {
        // Each time new tiles are published the list goes back to its first tile; scrolling is
        // off meanwhile.
        entryPointViewModel.busyState.collect { busy ->
            if (busy) {
                isShowingTileMutableState.value = false
                // The finally block re-enables scrolling and resets busy even when the scroll
                // throws; the exception is logged, not rethrown.
                try {
                    state.scrollToIndex(0)
                } catch (e: Exception) {
                    entryPointViewModel.logError(e)
                } finally {
                    isShowingTileMutableState.value = true
                    entryPointViewModel.resetBusy()
                }
            }
        }
    }
    if (!isGrid && state is StorytellerRowState) {
        val state = state as StorytellerRowState

        // derivedStateOf recomputes only when the layout info it reads changes, and is remembered
        // per row state.
        val fullyVisibleIDs by remember(state) {
            derivedStateOf {
                // The row is horizontal, so fit is judged on width; ids come from tiles by item
                // index, and an index past the end or null tiles yields no id.
                state.lazyListState.layoutInfo.visibleItemsInfo.mapNotNull { item ->
                    val itemOffset = item.offset
                    val totalOffset = itemOffset + item.size
                    // With offset at least 0 this equals the item size, so the later check only
                    // rejects zero-size items.
                    val itemBound = min(item.size, totalOffset)
                    // offset 20, size 100 gives totalOffset 120 and itemBound 100. In a 300 px
                    // viewport, 300 >= 120, so the tile counts as fully visible. Any negative
                    // offset excludes it.
                    if (itemOffset >= 0 && state.lazyListState.layoutInfo.viewportSize.width >= totalOffset && itemBound > 0) {
                        tiles.value?.getOrNull(item.index)?.id
                    } else null
                }
            }
        }
        // Re-runs on each new selection, reading the visible ids and lifecycle state current at
        // that moment.
        LaunchedEffect(selectedTileId.value) {
            val tile = selectedTileId.value ?: return@LaunchedEffect
            reportFullyVisibleTile(fullyVisibleIDs, lifecycleState, state, tile)
        }
        if (showHeader) {
            // The row's parameters in order: dark, round, display limit, offset, selected tile,
            // open check, story, search, selection cleared, paused, scrolling, click.
            StorytellerRow(
                modifier = modifier.pointerInput(Unit) { pointerInputHandler() },
                state = state,
                tiles = tiles.value,
                autoFocus = isDark,
                isSelected = dataModel.isRound,
                startIndex = dataModel.displayLimit,
                visibleCount = dataModel.offset,
                theme = theme,
                rowKey = selectedTileId.value?.id,
                shouldAnimate = { entryPointViewModel.tryOpenStory(id) },
                canSelect = isStory,
                isLoading = searchInput != null,
                onClearSelection = { tileId ->
                    entryPointViewModel.clearSelection()
                    entryPointViewModel.loggingService.info("animating tile cleared : $tileId", "Storyteller")
                },
                onUpdateInteraction = {
                    isPager.value = it
                },
                isEnabled = isShowingTileMutableState.value,
                visibleTiles = VisibleTiles(dataModel.visibleTiles),
                onTileSelect = onTileClick,
                settingsTheme = entryPointViewModel.getSettingsTheme()
            )
        }

    } else if (state is StorytellerGridState) {

        val gridHeight = remember {
            mutableStateOf(0.dp)
        }

        val gridState = state as StorytellerGridState

        val fullyVisibleIDs = remember(gridState) {
            derivedStateOf {
                // The grid scrolls vertically, so the same fully-visible test uses y offset, item
                // height and viewport height.
                gridState.lazyGridState.layoutInfo.visibleItemsInfo.mapNotNull { item ->
                    val itemOffset = item.offset
                    // A missing y offset yields 0 for the bottom edge, which fails the later
                    // "> 0" test, and -1 for the top edge; a missing viewport yields false, so
                    // unknown geometry never counts as fully visible.
                    val totalOffset = itemOffset?.y?.plus(item.size.height) ?: 0
                    val viewportSize = gridState.lazyGridState.layoutInfo.viewportSize
                    if ((itemOffset?.y ?: -1) >= 0 && viewportSize?.height?.let {
                            it >= totalOffset
                        } == true && min(
                            item.size.height,
                            totalOffset
                        ) > 0
                    ) {
                        tiles.value?.getOrNull(item.index)?.id
                    } else null
                }
            }
        }

        // fullyVisibleIDs here is the State itself, not a delegated value, so .value is read when
        // the effect runs.
        LaunchedEffect(selectedTileId.value) {
            val tile = selectedTileId.value ?: return@LaunchedEffect
            reportFullyVisibleTile(fullyVisibleIDs.value, lifecycleState, gridState, tile)
        }
        if (showHeader) {
            // The grid's parameters in order: refreshing, dark, selected tile, open check, story,
            // search, selection cleared, click, scrollable, refresh key, scrolling, height, limit.
            StorytellerGrid(
                state = gridState,
                // The view model holds no refreshing state, so no refresh indicator shows.
                isLoading = false,
                showTitle = isDark,
                theme = theme,
                tileId = selectedTileId.value?.id,
                shouldAnimate = { entryPointViewModel.tryOpenStory(id) },
                showLive = isStory,
                isAnimated = searchInput != null,
                onClearSelection = { entryPointViewModel.clearSelection() },
                tiles = tiles.value,
                onTileClicked = onTileClick,
                modifier = modifier.pointerInput(Unit) { pointerInputHandler() },
                isScrollable = isScrollableGrid,
                refreshKey = id,
                userScrollEnabled = isShowingTileMutableState.value,
                itemHeightPx = {
                    gridHeight.value = it.dp
                },
                limit = dataModel.displayLimit,
                offset = dataModel.offset,
                onTriggerPtr = entryPointViewModel::onStop,
                settingsTheme = entryPointViewModel.getSettingsTheme()
            )
        }

    }
}

// Scrolls to the selected tile while resumed, unless it is already fully visible
suspend fun reportFullyVisibleTile(
    list: List<String>,
    state: Lifecycle.State,
    stateData: StorytellerDataState,
    model: ScrollTileModel
) {
    val tileId = model.id
    // Scrolling is skipped unless the screen is resumed, e.g. while a player sits on top.
    if (state != Lifecycle.State.RESUMED) {
        return
    }
    // An empty id or a tile already among the fully visible ids needs no scroll.
    if (tileId.isEmpty() || list.contains(tileId)) {
        return
    }
    // A negative index means no known position: index -1 returns here, while index 0 scrolls to
    // the start.
    val index = model.index.takeIf { it > -1 } ?: return
    // Suspends until the list state finishes scrolling.
    stateData.scrollToIndex(index)
}

// Runs action on every resume after the first one, unless condition holds
@Composable
fun NonInitialResumeEffect(condition: () -> Boolean, action: () -> Unit) {
    // rememberSaveable keeps the flag across configuration changes and saved-state restores, so
    // the first resume after recreation already counts as non-initial.
    val reloadWasCalled = rememberSaveable {
        mutableStateOf(false)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Trace: the first resume finds false and only sets it; a later resume with condition
        // false runs action and returns; a later resume with condition true skips action and
        // leaves the flag true.
        if (reloadWasCalled.value && !condition()) {
            return@LifecycleEventEffect action()
        }
        reloadWasCalled.value = true
    }
}
