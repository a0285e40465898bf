/*
 * Renders one page of a clip pager: page 0 shows the ForYou or Default clip list, page 1 shows the
 * Following list, and other pages render nothing. It holds all the state and callbacks that the
 * two ClipListScreen calls need, taken in at construction, and the pager calls invoke with a page
 * index. Both pages share the UI state, embedded state, navigation, offset state and the loading,
 * clip-loaded, progress and ad callbacks. Each page keeps its own page index, page 0 in
 * pageIndexState and page 1 in countState.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipListScreen
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipNavigationHandler
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipContentModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.pager.PlayingPageState
import com.torsano.ui.search.SearchFilter
import kotlinx.coroutines.CoroutineScope

/**
 * Plain fields such as uiState and isPreloaded are fixed for the life of an instance, so new
 * values need a new instance. The MutableState fields hold live values that invoke reads during
 * composition.
 */
internal class PagerContentComposable(
    private val clipKey: ClipKey,
    private val pagerState: PagerState,
    private val openedReason: OpenedReason,
    private val uiState: ClipUiState,
    private val isPreloaded: Boolean,
    private val title: String,
    private val searchFilter: SearchFilter,
    private val embeddedClipsState: StorytellerEmbeddedClipsState,
    private val clipActions: ClipEventHolder,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val showOverlay: Boolean,
    private val followStatus: FollowCategoryStatusModel,
    private val contentModel: ClipContentModel,
    private val navigator: ClipNavigationHandler,
    private val offsetState: MutableFloatState,
    private val pageCallbacks: PageCallbacks,
    private val pagerCallbacks: PagerCallbacks,
    private val playbackCallbacks: PlaybackCallbacks,
    private val clipNavigator: ClipNavigator,
    private val pageIndexState: MutableIntState,
    private val onDismiss: () -> Unit,
    private val flagUpdater: LoadingFlagUpdater2,
    private val onRectChanged: (Any?) -> Unit,
    private val clipUpdater: ClipSelectionUpdater,
    private val progressCallback: ProgressReadyCallback,
    private val adCallback: AdShownCallback,
    private val tabIndex: Int,
    private val pageSize: Int,
    private val listHeight: Int,
    private val countState: MutableIntState,
    private val selectedState: MutableState<OpenedReason>,
    private val flagState: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
) {
    // The pager calls this with a page index, and reading the MutableState fields here subscribes
    // this composition to their changes.
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Any page other than 0 or 1 falls to the empty else branch and draws nothing.
        when (page) {
            // The key type depends on pager size: pageCount 1 gives Default, anything else gives
            // ForYou. A deeplink open passes a null feed instead of uiState.clipFeed.
            // isPausedOnChange is true only when page 0 is current, the pager is not preloaded and
            // pageState is PlayingPageState. The offset and page-index updaters are remembered on
            // their state objects, so the same callback survives recomposition. openedReason comes
            // from selectedState rather than the openedReason field. Refresh is null and
            // isReadyForNextPageLoad is always false.
            0 -> ClipListScreen(
                title = title,
                clipKey = clipKey.copy(
                    type = if (pagerState.pageCount == 1) ClipKey.Type.Default else ClipKey.Type.ForYou,
                ),
                searchFilter = searchFilter,
                feed = if (openedReason.isDeeplink()) null else uiState.clipFeed,
                isPausedOnChange = pagerState.currentPage == 0 &&
                    !isPreloaded &&
                    uiState.pageState is PlayingPageState,
                openedTheme = uiState.theme,
                embeddedClipsState = embeddedClipsState,
                clipActions = clipActions,
                showHeader = showHeader,
                showFooter = showFooter,
                showOverlay = showOverlay,
                openedReason = selectedState.value,
                followStatus = followStatus,
                contentModel = contentModel,
                navigator = navigator,
                onOffsetChanged = remember(offsetState) { ForYouOffsetUpdater(offsetState) },
                pageCallbacks = pageCallbacks,
                pagerCallbacks = pagerCallbacks,
                playbackCallbacks = playbackCallbacks,
                clipNavigator = clipNavigator,
                onRefreshed = null,
                pageIdx = pageIndexState.intValue,
                onPageChanged = remember(pageIndexState) { ForYouPageIndexUpdater(pageIndexState) },
                onDismiss = onDismiss,
                isReadyForNextPageLoad = false,
                onLoadingChanged = flagUpdater,
                onRectChanged = onRectChanged,
                onClipLoaded = clipUpdater,
                onProgressReady = progressCallback,
                isAdShowing = uiState.nonSkippableAdProgressData.isVisible,
                onAdShown = adCallback,
            )
            // The Following key is fixed, and title, filter, feed, header, overlay and dismiss are
            // all empty or off. Unlike page 0, it builds a new FollowingRefreshHandler on every
            // composition and tracks its index in countState. It also takes isReadyForNextPageLoad
            // from flagState. isPausedOnChange uses the same rule but tests currentPage 1.
            1 -> ClipListScreen(
                title = "",
                clipKey = clipKey.copy(type = ClipKey.Type.Following),
                searchFilter = null,
                feed = null,
                isPausedOnChange = pagerState.currentPage == 1 &&
                    !isPreloaded &&
                    uiState.pageState is PlayingPageState,
                openedTheme = uiState.theme,
                embeddedClipsState = embeddedClipsState,
                clipActions = clipActions,
                showHeader = false,
                showFooter = showFooter,
                showOverlay = false,
                openedReason = selectedState.value,
                followStatus = followStatus,
                contentModel = contentModel,
                navigator = navigator,
                onOffsetChanged = remember(offsetState) { FollowingOffsetUpdater(offsetState) },
                pageCallbacks = pageCallbacks,
                pagerCallbacks = pagerCallbacks,
                playbackCallbacks = playbackCallbacks,
                clipNavigator = clipNavigator,
                onRefreshed = FollowingRefreshHandler(coroutineScope, contentModel, pagerState, embeddedClipsState),
                pageIdx = countState.intValue,
                onPageChanged = remember(countState) { PageIndexUpdater(countState) },
                onDismiss = null,
                isReadyForNextPageLoad = flagState.value,
                onLoadingChanged = flagUpdater,
                onRectChanged = onRectChanged,
                onClipLoaded = clipUpdater,
                onProgressReady = progressCallback,
                isAdShowing = uiState.nonSkippableAdProgressData.isVisible,
                onAdShown = adCallback,
            )
            else -> {}
        }
    }
}
