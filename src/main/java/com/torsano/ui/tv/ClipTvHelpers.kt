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
import java.util.HashMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow

/**
 * Both children write currentClipState through onClipChange, so either of them can move the
 * selected clip.
 */
@Composable
fun ClipTvContent(
    modifier: Modifier,
    state: ClipTvState,
    player: PlayerController,
    analytics: ClipTvAnalyticsService,
    theme: UiTheme,
    map: HashMap<String, ComposableStory>,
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
    // Starts empty and is filled only by ClipListUpdater after a preload, so the row selection
    // modifier stays off until then.
    val clipsState = remember { mutableStateOf<PersistentList<ClipModel>>(persistentListOf()) }

    // Keyed on the clip id, so a new clip object with the same id does not overwrite a selection
    // made through onClipChange.
    LaunchedEffect(state.currentClip()?.id) {
        currentClipState.value = state.currentClip()
    }

    // Remembering the updater per clipsState stops a new updater being built on every
    // recomposition.
    PreloadClipImage(
        imageState = imageState,
        currentClip = currentClipState.value,
        onNextClip = remember(clipsState) { ClipListUpdater(clipsState) },
    )

    ClipOverlayRow(
        modifier = modifier.fillMaxSize(),
        clips = clipsState.value,
        content = {
            ClipTvContentScreen(
                state = state,
                controller = player,
                titleFocusRequester = focusHolder.titleFocusRequester,
                contentFocusRequester = focusHolder.contentFocusRequester,
                clipTvAnalyticsService = analytics,
                map = map,
                onClipChange = { clip: ClipModel? -> currentClipState.value = clip },
                onCompletion = prefetchHandler,
            )
        },
        title = {
            ClipTitleBlock(
                state = state,
                titleFocusRequester = focusHolder.titleFocusRequester,
                contentFocusRequester = focusHolder.contentFocusRequester,
                clipTvAnalyticsService = analytics,
                theme = theme,
                onClick = clickHandler,
                onClipChange = { clip: ClipModel? -> currentClipState.value = clip },
                currentClipState = currentClipState,
            )
        }
    )
}

/**
 * Composable function representing the ClipTvScreen.
 * This screen displays the clips of a collection.
 *
 * @param modifier Modifier for styling this composable within its parent.
 * @param collectionId ID of the selected clip's feed.
 * @param feedName Name of the selected feed.
 * @param clipKey Key of the selected clip.
 * @param map Map passed on to the clip content.
 * @param clickUpdateHandler Handler passed on to the clip content.
 */
@Composable
fun ClipTvScreen(
    modifier: Modifier,
    collectionId: String,
    feedName: String,
    clipKey: ClipKey,
    map: HashMap<String, ComposableStory>,
    clickUpdateHandler: ClipUpdateHandler,
) {
    val clipTvDiComponent: ClipTvDiComponent = rememberValue(
        valueFactory = { clipTvComponentFactory().create(tag = collectionId, label = feedName, clipKey = clipKey) }
    )
    // viewModel returns any existing ClipTvViewModel for this owner, so the factory, and the ids
    // in the DI component, only take effect on first creation.
    val clipTvViewModel = viewModel<ClipTvViewModel>(factory = ClipViewModelFactory(clipTvDiComponent))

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
        map = map,
        clickHandler = ClipClickHandler(clipTvViewModel::handlePrimaryAction),
        prefetchHandler = ClipPrefetchHandler(clickUpdateHandler, clipTvViewModel),
    )
}

@Composable
fun ClipOverlayRow(
    modifier: Modifier,
    clips: PersistentList<ClipModel>,
    content: @Composable BoxScope.() -> Unit,
    title: @Composable BoxScope.() -> Unit
) {
    // Both side columns share the same weight, so they get equal shares of the weighted width.
    val behindWidth = 0.33f // weight of each side column

    // remember(clips) rebuilds the selection modifier only when the list changes, and applyIf
    // attaches it only for a non-empty list.
    Row(
        modifier = modifier.applyIf(
            condition = clips.isNotEmpty(),
            modifier = remember(clips) { ClipOverlayRowSelection(clips) }
        ),
        verticalAlignment = Alignment.Top
    ) {

        // Behind content
        Spacer(Modifier.weight(behindWidth, fill = true))

        // Main content
        Box(
            modifier = Modifier
                .padding(vertical = 30.dp)
                .fillMaxSize(),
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
 * Preloads the image for the given current clip.
 * @param imageState ClipImageState instance to manage the cached image.
 * @param currentClip Current clip being displayed.
 * @param onNextClip Callback invoked with the current clip after the preload.
 */
@Composable
fun PreloadClipImage(
    imageState: ClipImageState,
    currentClip: ClipModel?,
    onNextClip: (ClipModel?) -> Unit
) {
    val context = LocalContext.current
    // Uses Coil's shared loader for this context rather than building a new one per clip.
    val imageLoader = Coil.imageLoader(context)
    // A new clip id cancels a load still running; the finally block still reports the clip the
    // cancelled load was started for.
    LaunchedEffect(currentClip?.id) {
        // With no clip or no cover URL, nothing loads and onNextClip is not called.
        currentClip?.coverUrl?.let { url ->
            try {
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(onSuccess = { imageState.setCachedBitmap(it as android.graphics.drawable.BitmapDrawable) })
                    .build()
                imageLoader.execute(request)
            } finally {
                onNextClip(currentClip)
            }
        }
    }
}

/**
 * Collects the events of [sharedEvents] while this composable is in the composition.
 */
@Composable
fun <T> CollectSharedFlowEffect(
    sharedEvents: SharedFlow<T>
) {
    val context = LocalContext.current
    // Collection restarts only when a different flow instance is passed, and it stops when this
    // composable leaves the composition.
    LaunchedEffect(sharedEvents) {
        ClipLifecycleEffectHelper(sharedEvents, context).runSharedEventCollection()
    }
}
