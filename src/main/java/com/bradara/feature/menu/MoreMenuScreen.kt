/*
 * Renders the more-menu screen from view-model state. MoreMenuScreen collects the screen and theme
 * flows, keeps a lifecycle observer registered for the current lifecycle owner, and shows a
 * success, loading or error view. On success, MoreMenuContent layers the toolbar and item list
 * over a background image, and sends item clicks and profile taps back to the caller's handlers.
 * List compares its own height with its parent column's height, so the optional ad appears only
 * when the rows leave space below them.
 */
package com.bradara.feature.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.ads.components.SRPView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.menu.ui.SubtitleMoreMenu
import com.bradara.feature.menu.ui.TitleMoreMenu
import unnamed.CategoryMenuItem
import unnamed.NormalMenuItem

/**
 * The image is the Box's first child, so it is drawn first and the column paints over it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MoreMenuContent(
    headerTitle: String,
    uiState: MoreMenuUiState,
    onItemClicked: (NormalMenuItem) -> Unit,
    onProfileClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
    ) {
        // The image is decorative: it is hidden from accessibility and stretched with FillBounds,
        // which may distort its aspect ratio so that it covers the screen.
        Image(
            painter = rememberAsyncImagePainter(uiState.backgroundImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .semantics { invisibleToUser() },
            contentScale = ContentScale.FillBounds,
        )
        Column(modifier = Modifier.fillMaxSize()) {
            GlobalToolbar(
                title = headerTitle,
                list = listOf(ToolbarAction.Profile(imageUrl = uiState.userPhotoUrl)),
                onActionTap = { onProfileClicked() },
            )
            List(
                uiState = uiState,
                onItemClicked = onItemClicked,
            )
        }
    }
}

@Composable
fun List(
    uiState: MoreMenuUiState,
    onItemClicked: (NormalMenuItem) -> Unit,
) {
    // Both heights start at 0 and are only written by onSizeChanged after layout. On the first
    // frame the test 0 < 0 is false, so no ad shows until both sizes are measured.
    var columnHeight by remember { mutableIntStateOf(0) }
    var listHeight by remember { mutableIntStateOf(0) }
    // derivedStateOf notifies readers only when the comparison flips, not on every height change.
    // Example: a column of 1800 and a list of 1200 gives true, so the spacer and ad show; a list
    // of 2400 gives false.
    val isListShorterThanColumn by remember {
        derivedStateOf { listHeight < columnHeight }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { columnHeight = it.height },
    ) {
        // With no weight or fill modifier, the list takes its content's height, capped by the
        // column. listHeight is therefore less than columnHeight only when the rows end early.
        LazyColumn(
            modifier = Modifier.onSizeChanged { listHeight = it.height },
        ) {
            // No key is passed, so rows are identified by their position.
            items(uiState.menuItems) { item ->
                when (item) {
                    is NormalMenuItem -> TitleMoreMenu(
                        title = item.title,
                        iconDrawableId = item.icon,
                        countryIconDrawableId = item.rightIcon,
                        isMenuItemLive = item.hasLiveIndicator,
                        onItemClick = { onItemClicked(item) },
                    )

                    is CategoryMenuItem -> SubtitleMoreMenu(
                        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                        text = item.title,
                    )
                }
            }
        }

        // The ad is pushed to the bottom of the remaining space below the list
        if (isListShorterThanColumn) {
            Spacer(modifier = Modifier.weight(1f))
            // Without an ad config the spacer still takes the space, but nothing follows it.
            uiState.srpViewConfig?.let { config ->
                SRPView(config = config)
            }
        }
    }
}

@Composable
internal fun MoreMenuScreen(
    headerTitle: String,
    vm: MoreMenuViewModel,
) {
    val uiState = vm.screenState.collectAsStateWithLifecycle()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, by
    // default.
    val themeState = vm.themeState.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the owner. If the owner changes, dispose removes the old observer
    // before a new one is added to the new owner's lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = MoreMenuLifecycleObserver(vm)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Compose calls dispose on this returned result, which removes exactly this observer.
        LifecycleDisposableEffect(lifecycleOwner, lifecycleObserver)
    }

    provideTheme(themeState) {
        // The branch follows the latest state: the menu, a loading indicator or the error view.
        when (val state = uiState.value) {
            is UIState.Success -> MoreMenuContent(
                headerTitle = headerTitle,
                uiState = state.data,
                onItemClicked = vm::onItemClicked,
                onProfileClicked = vm::onProfileClicked,
            )

            is UIState.Loading -> LoadingProgress()

            is UIState.Error -> PkAppError(
                data = PkAppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message))
            )
        }
    }

    // Keyed on Unit, so onLifecycleStart runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        vm.onLifecycleStart()
    }
}
