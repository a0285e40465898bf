/*
 * Bundles every argument of a clip tab screen into one object whose composable invoke() hands them
 * all to ClipTabContent unchanged. Values are captured when the object is built, so updated state
 * only reaches the screen through a newly built instance invoked in a later composition. Two
 * arguments change name on the way: clipKey becomes key and followStatus becomes
 * followCategoryStatus, while all others keep their names.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipSelectionUpdater
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * Holds only read-only properties and no logic of its own, so adding a parameter means adding it
 * both here and in the forwarding call below, keeping the names matched.
 */
internal class ClipListContent(
    private val sourceTag: String,
    private val clipKey: ClipKey,
    private val listState: ClipListState,
    private val filters: Map<*, *>,
    private val showHeader: Boolean,
    private val searchState: SearchInput,
    private val embeddedClipsState : StorytellerEmbeddedClipsState?,
    private val clipUtils: ClipEventHolder,
    private val hasMore: Boolean,
    private val isRefreshing: Boolean,
    private val selectedTab: Int,
    private val followStatus: FollowCategoryStatusModel,
    private val headerModel: ClipScreenState,
    private val onItemClick: (Clip?) -> Unit,
    private val onSelect: FragmentHandler,
    private val onLoadMore: ClipTapCallback,
    private val onScrolled: EcSettingsStateUpdater,
    private val onPageChanged: (Int, Boolean) -> Unit,
    private val tabCallbacks: ClipCacheEntry,
    private val onTabSelected: (StorytellerClipClosePosition) -> Unit,
    private val tabState: LaunchSwipeActionLambda,
    private val feedActions: (ClipModel) -> Unit,
    private val clipActions: ArticleHeaderRecomposeBlock,
    private val menuState: LeagueEffectFactory?,
    private val navigator: ClipListBackAction,
    private val onBackPressed: () -> Unit,
    private val onLikeClick: LeagueInfoEffectFactory,
    private val onShareClick: MessageEffectFactory,
    private val tabController: ActionClickHandler,
    private val onEmptyAction: () -> Unit,
    private val onReportClick: NativeAdActionCollector,
    private val onBlockClick: LoadingState2,
    private val isEnabled: Boolean,
    private val snackbarState: DeeplinkJoinCallback?,
    private val onError: (StorytellerErrorModel?) -> Unit,
    private val onDismiss: ContentState,
    private val onCommentClick: (Clip?, Comment?) -> Unit,
    private val tabReporter: ClipSelectionUpdater,
    private val tabFactory: ClipPagerCallbacks,
    private val showBottomBar: Boolean,
    private val tabOffsetHandler: ReloadClipsAction
) {
    // Being composable, invoke() may only be called from within a composition, such as from
    // another composable function, and it emits whatever ClipTabContent emits.
    @Composable
    operator fun invoke() {
        // Arguments are named, so their order here need not follow the order of ClipTabContent's
        // parameters, and a misspelled name fails at compile time instead of shifting values
        // between same-typed slots.
        ClipTabContent(
            sourceTag = sourceTag,
            key = clipKey,
            listState = listState,
            filters = filters,
            showHeader = showHeader,
            searchState = searchState,
            embeddedClipsState = embeddedClipsState,
            clipUtils = clipUtils,
            hasMore = hasMore,
            isRefreshing = isRefreshing,
            selectedTab = selectedTab,
            followCategoryStatus = followStatus,
            headerModel = headerModel,
            onItemClick = onItemClick,
            onSelect = onSelect,
            onLoadMore = onLoadMore,
            onScrolled = onScrolled,
            onPageChanged = onPageChanged,
            tabCallbacks = tabCallbacks,
            onTabSelected = onTabSelected,
            tabState = tabState,
            feedActions = feedActions,
            clipActions = clipActions,
            menuState = menuState,
            navigator = navigator,
            onBackPressed = onBackPressed,
            onLikeClick = onLikeClick,
            onShareClick = onShareClick,
            tabController = tabController,
            onEmptyAction = onEmptyAction,
            onReportClick = onReportClick,
            onBlockClick = onBlockClick,
            isEnabled = isEnabled,
            snackbarState = snackbarState,
            onError = onError,
            onDismiss = onDismiss,
            onCommentClick = onCommentClick,
            tabReporter = tabReporter,
            tabFactory = tabFactory,
            showBottomBar = showBottomBar,
            tabOffsetHandler = tabOffsetHandler
        )
    }
}
