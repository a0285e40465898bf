/*
 * Bundles every input of the clip list screen into one object that can be invoked as a composable
 * with no arguments. Invoking it calls ClipListScreen and passes each stored value through
 * unchanged under the same parameter name. It adds no logic and holds no state beyond its
 * constructor properties. Data and callbacks are fixed at construction, so the screen sees exactly
 * the values captured then. Showing different values needs a new instance.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipSelectionUpdater
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.cliprefactoring.presentation.clip.tabs.OnClipSelectedLambda
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsEvent
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

internal class ClipPageContent(
    private val clipId: String,
    private val clipKey: ClipKey,
    private val searchState: SearchInput,
    private val isDeeplink: Boolean,
    private val feedModel: ClipFeedModel,
    private val theme: UiTheme.Theme,
    private val clipsState: StorytellerEmbeddedClipsState,
    private val clipUtils: ClipEventHolder,
    private val canSwipe: Boolean,
    private val showTabs: Boolean,
    private val isLandscape: Boolean,
    private val openedReason: OpenedReason,
    private val followStatus: FollowCategoryStatusModel,
    private val categoryModel: ClipScreenState,
    private val navigator: ClipListNavigator,
    private val onEvent: (StorytellerEmbeddedClipsEvent) -> Unit,
    private val launchSwipeAction: LaunchSwipeActionLambda,
    private val onClipSelected: OnClipSelectedLambda,
    private val actionClickHandler: ActionClickHandler,
    private val backAction: ClipListBackAction,
    private val onDismiss: () -> Unit,
    private val index: Int,
    private val onSwipe: (String?) -> Unit,
    private val onRetry: () -> Unit,
    private val isLoading: Boolean,
    private val onLike: (StorytellerEmbeddedClipsEvent) -> Unit,
    private val onShare: (StorytellerEmbeddedClipsEvent) -> Unit,
    private val selectionUpdater: ClipSelectionUpdater,
    private val pagerCallbacks: ClipPagerCallbacks,
    private val isVisible: Boolean,
    private val reloadClips: ReloadClipsAction
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by name, so the different order here compared with the constructor
        // does not change which value reaches which parameter. Every property maps to exactly one
        // parameter of the same name.
        ClipListScreen(
            clipId = clipId,
            clipKey = clipKey,
            searchState = searchState,
            isDeeplink = isDeeplink,
            feedModel = feedModel,
            theme = theme,
            clipsState = clipsState,
            clipUtils = clipUtils,
            canSwipe = canSwipe,
            isLoading = isLoading,
            onDismiss = onDismiss,
            onRetry = onRetry,
            index = index,
            onSwipe = onSwipe,
            showTabs = showTabs,
            isLandscape = isLandscape,
            onEvent = onEvent,
            followStatus = followStatus,
            categoryModel = categoryModel,
            navigator = navigator,
            openedReason = openedReason,
            onLike = onLike,
            onShare = onShare,
            launchSwipeAction = launchSwipeAction,
            onClipSelected = onClipSelected,
            actionClickHandler = actionClickHandler,
            backAction = backAction,
            selectionUpdater = selectionUpdater,
            pagerCallbacks = pagerCallbacks,
            isVisible = isVisible,
            reloadClips = reloadClips
        )
    }
}
