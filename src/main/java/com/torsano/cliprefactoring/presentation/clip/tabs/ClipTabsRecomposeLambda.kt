/*
 * Holds every value ClipTabsUi.clipTabs needs, plus three flag words, so that clipTabs can be
 * called again with the same arguments. Nothing is computed or changed between calls: each invoke
 * is exactly one clipTabs call. The fields largely match those of ClipTabsContent, so both lists
 * must change together with clipTabs and tabContent.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** Recompose lambda that calls [ClipTabsUi.clipTabs] again with the captured arguments. */
class ClipTabsRecomposeLambda(
    val changedFlags1: Int,
    val changedFlags2: Int,
    val changedFlags3: Int,
    val pagerState: PagerState,
    val clipKey: ClipKey,
    val followStatus: FollowCategoryStatusModel,
    val router: ClipListBackAction,
    val navigator: ClipListNavigator,
    val tabState: ClipUiState,
    val filterCallbacks: ClipPagerCallbacks,
    val listActions: ReloadClipsAction,
    val pageActions: RetryClipsAction,
    val onRefresh: LoadOrRefreshAction,
    val actions: LaunchSwipeActionLambda,
    val contentCallbacks: OnClipSelectedLambda,
    val dismissHandler: OpenSearchLambda,
    val toolbarCallbacks: ActionClickHandler,
    val callbacks: TabSelectionHandler,
    val sheetActions: LoadingFlagUpdater2,
    val menuActions: ClipSelectionUpdater,
    val clipUtils: ClipEventHolder,
    val feedState: ClipScreenState,
    val openedReason: OpenedReason,
    val embeddedClipsState: StorytellerEmbeddedClipsState?,
    val searchState: com.torsano.ui.search.SearchInput,
    val searchText: String,
    val onBack: Function0<*>,
    val onSelect: Function1<*, *>,
    val onActionSelected: Function1<*, *>,
    val isSearching: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val isEmpty: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored. Only the captured changedFlags1, changedFlags2 and
     * changedFlags3 reach clipTabs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional and ordered differently from the fields; for example, onSelect
        // comes before onBack, and callbacks after onBack. A change to clipTabs's parameter list
        // must therefore be mirrored here. Only the first flag word gets its lowest bit set, so
        // changedFlags1 6 becomes 7, while the other two go to RecomposeScopeImplKt.a as captured.
        ClipTabsUi.clipTabs(
            pagerState,
            searchText,
            clipKey,
            tabState,
            isSearching,
            searchState,
            embeddedClipsState,
            isLoading,
            isError,
            isEmpty,
            openedReason,
            followStatus,
            feedState,
            clipUtils,
            navigator,
            router,
            onRefresh,
            actions,
            contentCallbacks,
            dismissHandler,
            toolbarCallbacks,
            onSelect,
            onBack,
            callbacks,
            sheetActions,
            onActionSelected,
            menuActions,
            filterCallbacks,
            listActions,
            pageActions,
            composer,
            RecomposeScopeImplKt.a(changedFlags1 or 1),
            RecomposeScopeImplKt.a(changedFlags2),
            RecomposeScopeImplKt.a(changedFlags3),
        )
    }
}
