/*
 * Composes one pager page of the clip tabs as a configured ClipListScreen, or nothing. The page
 * index alone selects the feed type, the clip-index state the list reads and writes, and whether
 * search, header, preset feed and refresh apply. Most other arguments pass through or are wrapped
 * to fit ClipListScreen's callback shapes. The saved positions and the tab-switch flag are owned
 * by the caller and survive this composable leaving composition.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipListScreen
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.CoroutineScope

/**
 * One page of the clip tabs: page 0 is the For You feed (the Default feed when the pager has one
 * page), page 1 the Following feed without a search input, header or preset feed. Each page keeps
 * its clip position in its own state. An opening from a deeplink does not seed the list with the
 * screen's feed.
 */
@Composable
internal fun ClipTabPage(
    page: Int,
    clipKey: ClipKey,
    pagerState: PagerState,
    openedReason: OpenedReason,
    uiState: ClipUiState,
    preloadedFeed: Boolean,
    startClipId: String,
    searchInput: SearchInput?,
    state: StorytellerEmbeddedClipsState?,
    clipEventHolder: ClipEventHolder,
    showHeader: Boolean,
    singleFeed: Boolean,
    showOverlay: Boolean,
    followCategoryStatus: FollowCategoryStatusModel,
    clipScreenState: ClipScreenState,
    onCategoryNavigate: ClipListNavigator,
    topBarHideProgress: MutableFloatState,
    onShareClick: () -> Unit,
    onLikeClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onBackPressed: ClipListBackAction,
    forYouClipIndex: MutableIntState,
    onDismiss: (() -> Unit)?,
    onClipChanged: (ClipModel?) -> Unit,
    onMediaLoadingEvent: (Boolean) -> Unit,
    onActionButtonClick: (String, String) -> Unit,
    onCategoryBoundsChanged: (Rect) -> Unit,
    onProgressBarTap: () -> Unit,
    followingClipIndex: MutableIntState,
    currentOpenedReason: MutableState<OpenedReason>,
    isTabSwitched: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    // Only indices 0 and 1 have content; any higher page composes nothing.
    if (page > 1) return
    val isFollowing = page == 1
    // The same MutableIntState supplies the list's starting position and receives its page changes
    // through onPageChanged, so scrolling in one tab never moves the other tab's saved position.
    val clipIndex = if (isFollowing) followingClipIndex else forYouClipIndex
    // With two pages, page 0 is ForYou. With one page, page 0 keeps the incoming key's own type: a
    // key of type Default stays Default.
    val type = when {
        isFollowing -> ClipKey.Type.Following
        pagerState.pageCount == 1 -> clipKey.type
        else -> ClipKey.Type.ForYou
    }
    // The deeplink check uses the openedReason parameter, but the list receives
    // currentOpenedReason.value, so the two can differ. isVisible is true only for the pager's
    // current page. shouldRefresh can be true only on the Following page and is not reset here.
    // Category navigation passes startClipId and drops the callback's third argument. Back presses
    // always pass false. While the progress bar is expanded, scrolling is locked and taps go to
    // onProgressBarTap.
    ClipListScreen(
        startClipId = startClipId,
        clipKey = clipKey.copy(type = type),
        searchState = if (isFollowing) null else searchInput,
        isVisible = pagerState.currentPage == page,
        model = if (isFollowing || openedReason.isDeeplink()) null else uiState.feed,
        theme = uiState.theme,
        embeddedState = state,
        clipStateHolder = clipEventHolder,
        isDeeplink = openedReason.isDeeplink(),
        isFavorite = singleFeed,
        showHeader = showHeader && !isFollowing,
        openedReason = currentOpenedReason.value,
        followCategoryStatusModel = followCategoryStatus,
        clipAnalyticsHolder = clipScreenState,
        onCategoryNavigate = { key, categoryId, _ -> onCategoryNavigate(key.collection, startClipId, categoryId) },
        onUpdatePullToRefreshProgress = { topBarHideProgress.floatValue = it },
        onOpenFollowableCategory = { onCategoryClick() },
        onUpdateCurrentClip = onClipChanged,
        onClickAction = { action -> onActionButtonClick(action, clipKey.collection) },
        onBackPressed = { onBackPressed(false) },
        onDismiss = onDismiss,
        position = clipIndex.intValue,
        onPageChanged = { clipIndex.intValue = it },
        shouldRefresh = isFollowing && isTabSwitched.value,
        onClipSelected = null,
        onClipAction = null,
        onScroll = null,
        onPageAction = null,
        isScrollLocked = uiState.progressBarState.isExpanded,
        onLockedTap = onProgressBarTap,
    )
}
