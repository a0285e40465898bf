/*
 * Composable lambda that forwards its captured screen values and callbacks unchanged to
 * ClipTabsUi.ClipTabsScreen, adding the composer and three flag ints computed from tabIndex,
 * tabCount and index with updateChangedFlags. It keeps no state and reads no MutableState, so what
 * it draws depends only on the values it was built with.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * ClipTabsContentLambda reads loadingState.value on every pass, but here uiState and status are
 * fixed when this object is built, so showing a newer state needs a new instance.
 */
internal class ClipTabsContentWrapper(
    val pagerState: PagerState,
    val uiState: ClipUiState,
    val query: String,
    val clipKey: ClipKey,
    val searchInput: SearchInput,
    val showTabs: Boolean,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val enableSwipeRefresh: Boolean,
    val isVertical: Boolean,
    val isCategoryDetails: Boolean,
    val openedReason: OpenedReason,
    val status: FollowCategoryStatusModel,
    val screenState: ClipScreenState,
    val clipEvents: ClipEventHolder,
    val pageCallback: TabsPageCallback,
    val navigator: ClipListNavigator,
    val followCallback: TabsFollowCallback,
    val categoryCallback: TabsCategoryCallback,
    val closeCallback: TabsCloseCallback,
    val backAction: ClipListBackAction,
    val onRetry: () -> Unit,
    val refreshCallback: TabsRefreshCallback,
    val onTabSelected: (Any?) -> Unit,
    val scrollCallback: TabsScrollCallback,
    val progressCallback: TabsProgressCallback,
    val settledCallback: TabsSettledCallback,
    val dismissCallback: TabsDismissCallback,
    val tabIndex: Int,
    val tabCount: Int,
    val index: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not used; the flags passed on come only from the captured ints.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional and must follow ClipTabsScreen's order. tabIndex is ORed with 1
        // first, so tabIndex 4 reaches updateChangedFlags as 5, while tabCount and index go in as
        // they are.
        ClipTabsUi.ClipTabsScreen(
            pagerState,
            uiState,
            query,
            clipKey,
            searchInput,
            showTabs,
            embeddedClipsState,
            enableSwipeRefresh,
            isVertical,
            isCategoryDetails,
            openedReason,
            status,
            screenState,
            clipEvents,
            pageCallback,
            navigator,
            followCallback,
            categoryCallback,
            closeCallback,
            backAction,
            onRetry,
            refreshCallback,
            onTabSelected,
            scrollCallback,
            progressCallback,
            settledCallback,
            dismissCallback,
            composer,
            updateChangedFlags(tabIndex or 1),
            updateChangedFlags(tabCount),
            updateChangedFlags(index)
        )
    }
}
