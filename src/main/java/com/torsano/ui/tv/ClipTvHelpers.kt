package com.torsano.ui.tv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.Coil
import coil.request.ImageRequest
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.di.compose.rememberValue
import com.torsano.ui.di.compose.tv.ClipTvDiComponent
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import com.torsano.ui.tv.videopager.renderClipsState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow

/**
 * The clip pager beside the selected clip's details, over a gradient of the selected clip's
 * colours. Both children write currentClipState: the pager when a page settles, so it moves the
 * selected clip.
 */
@Composable
internal fun ClipTvContent(
    modifier: Modifier,
    state: ClipTvState,
    player: PlayerController,
    analytics: ClipTvAnalyticsService,
    theme: UiTheme,
    clickHandler: ClipClickHandler,
    prefetchHandler: ClipPrefetchHandler,
) {
    // The initial value is read only on first composition; later feed changes reach it through the
    // effect below.
    val currentClipState = remember { mutableStateOf(state.currentClip()) }
    // The FocusRequester is stored via remember to prevent it from being recreated on every recomposition.
    val focusHolder = remember { ClipTvFocusHolder(FocusRequester(), FocusRequester()) }
    // Remembered so a cached bitmap survives recomposition.
    val imageState = remember { ClipImageState() }
    // Starts empty and is filled only after a preload, so the row's background stays off until
    // then.
    val colorsState = remember { mutableStateOf<PersistentList<Color>>(persistentListOf()) }

    // Keyed on the clip id, so a new clip object with the same id does not overwrite a selection
    // made by the pager.
    LaunchedEffect(state.currentClip()?.id) {
        ClipStateLoader(state, currentClipState).loadClipState(this)
    }

    PreloadClipImage(
        imageState = imageState,
        currentClip = currentClipState.value,
        onColors = { colorsState.value = it },
    )

    ClipOverlayRow(
        modifier = modifier.fillMaxSize(),
        colors = colorsState.value,
        content = {
            // One selection callback across recompositions, rebuilt only when the state holder or
            // the prefetcher is replaced.
            val selection = remember(currentClipState, prefetchHandler) {
                ClipSelectionHandler(prefetchHandler, currentClipState)
            }
            renderClipsState(
                clipsState = state,
                exoPlayerService = player,
                clipTvFocusHolder = focusHolder,
                clipTvAnalyticsService = analytics,
                analyticsExtras = analytics.extras,
                onClipSettled = selection,
            )
        },
        title = {
            // Nothing is drawn while loading, or when no clip is selected. The clip is centred
            // with 20dp on each side, and the title falls back to empty when clipFeed is null.
            if (!state.isLoading) {
                currentClipState.value?.let { clip ->
                    ClipTvContent(
                        modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                        feedTitle = state.clipFeed?.feedTitle ?: "",
                        clip = clip,
                        clipTvFocusHolder = focusHolder,
                        clipTvAnalyticsService = analytics,
                        theme = theme,
                        onAction = clickHandler,
                    )
                }
            }
        }
    )
}

/**
 * Composable function representing the ClipTvScreen.
 * This screen displays the clips of a collection.
 *
 * @param modifier Modifier for styling this composable within its parent.
 * @param collectionId ID of the collection whose clips are shown.
 * @param initialClipId ID of the clip the player opens on.
 * @param clipKey Key of the collection's feed.
 * @param analyticsContext The host app's analytics context, sent with every event.
 * @param onUpdateMediaItem Called with each clip the pager settles on.
 */
@Composable
internal fun ClipTvScreen(
    modifier: Modifier,
    collectionId: String,
    initialClipId: String,
    clipKey: ClipKey,
    analyticsContext: HashMap<String, Any?>?,
    onUpdateMediaItem: (ClipModel) -> Unit,
) {
    val clipTvDiComponent: ClipTvDiComponent = rememberValue(
        valueFactory = { clipTvComponentFactory().create(tag = initialClipId, label = collectionId, clipKey = clipKey) }
    )
    // viewModel returns any existing ClipTvViewModel for this owner, so the factory, and the ids
    // in the DI component, only take effect on first creation.
    val clipTvViewModel = viewModel<ClipTvViewModel>(factory = ClipViewModelFactory(clipTvDiComponent, analyticsContext))

    // Collection pauses while the lifecycle is below STARTED, so state may lag while the screen is
    // hidden.
    val state = clipTvViewModel.stateFlow.collectAsStateWithLifecycle()

    CollectSharedFlowEffect(clipTvViewModel.sharedEvents)

    ClipTvContent(
        modifier = modifier,
        state = state.value,
        player = clipTvViewModel.exoPlayerService,
        analytics = clipTvViewModel.clipTvAnalyticsService,
        theme = clipTvViewModel.themeHolder.getTheme(),
        clickHandler = remember(clipTvViewModel) { ClipClickHandler(clipTvViewModel) },
        prefetchHandler = remember(clipTvViewModel, onUpdateMediaItem) { ClipPrefetchHandler(onUpdateMediaItem, clipTvViewModel) },
    )
}

@Composable
fun ClipOverlayRow(
    modifier: Modifier,
    colors: PersistentList<Color>,
    content: @Composable BoxScope.() -> Unit,
    title: @Composable BoxScope.() -> Unit
) {
    // Both side columns share the same weight, so they get equal shares of the weighted width.
    val behindWidth = 0.33f // weight of each side column

    // remember(colors) rebuilds the gradient only when the colours change, and applyIf attaches
    // it only for a non-empty list.
    val background = remember(colors) { BackgroundBrushModifierLambda(colors) }
    Row(
        modifier = modifier.applyIf(
            condition = colors.isNotEmpty(),
            modifier = { background(this) }
        ),
        verticalAlignment = Alignment.Top
    ) {

        // Behind content
        Spacer(Modifier.weight(behindWidth, fill = true))

        // Main content
        Box(
            modifier = Modifier
                .padding(vertical = 30.dp)
                .fillMaxSize()
                .weight(1f - 2 * behindWidth, fill = true),
            contentAlignment = Alignment.TopStart,
            content = content
        )

        // Overlay content
        Box(
            modifier = Modifier.padding(vertical = 30.dp).fillMaxSize().weight(behindWidth, fill = true),
            contentAlignment = Alignment.TopStart,
            content = title
        )
    }
}


/**
 * Preloads the cover of the given current clip, then its palette colours.
 * @param imageState ClipImageState instance to manage the cached image and colours.
 * @param currentClip Current clip being displayed.
 * @param onColors Callback invoked with the clip's colours after the preload.
 */
@Composable
fun PreloadClipImage(
    imageState: ClipImageState,
    currentClip: ClipModel?,
    onColors: (PersistentList<Color>) -> Unit
) {
    val context = LocalContext.current
    // Uses Coil's shared loader for this context rather than building a new one per clip.
    val imageLoader = Coil.imageLoader(context)
    // A new clip id cancels a load still running.
    LaunchedEffect(currentClip?.id) {
        // With no clip, nothing loads and onColors is not called.
        currentClip ?: return@LaunchedEffect
        val request = ImageRequest.Builder(context)
            .data(currentClip.playcardUrl)
            .target(onSuccess = { (it as? BitmapDrawable)?.let(imageState::setCachedBitmap) })
            .build()
        imageLoader.execute(request)
        ClipColorLoader(currentClip, currentClip.id, imageState, context, onColors, imageLoader)()
    }
}

/**
 * Collects the events of [sharedEvents] while this composable is in the composition.
 */
@Composable
fun CollectSharedFlowEffect(
    sharedEvents: SharedFlow<StorytellerTvEvent?>
) {
    val context = LocalContext.current
    // Collection restarts only when a different flow instance is passed, and it stops when this
    // composable leaves the composition.
    LaunchedEffect(sharedEvents) {
        ClipTvEventCollector(sharedEvents, context).collectEvents()
    }
}
