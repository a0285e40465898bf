/*
 * Builds the tabs screen content on each composition pass. It reads the current ClipUiState and
 * the follow layout's offset animatable, wraps the view model and the other captured objects in
 * callback objects, and passes all of it to ClipTabsUi.ClipTabsContent along with three derived
 * flag ints. The same loadingState is read here and also handed to the follow, category and share
 * callbacks. Only the feed-loaded callback is kept from one pass to the next, through the
 * composer's remembered slot.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListBackAction
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListNavigator
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.followablelayout.FollowableState
import kotlinx.coroutines.CoroutineScope

internal class ClipTabsContentLambda(
    val followableLayout: FollowableState,
    val pagerState: PagerState,
    val query: String,
    val clipKey: ClipKey,
    val searchInput: SearchInput,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val showTabs: Boolean,
    val enableSwipe: Boolean,
    val isCategoryDetails: Boolean,
    val openedReason: OpenedReason,
    val screenState: ClipScreenState,
    val clipEvents: ClipEventHolder,
    val navigator: ClipListNavigator,
    val backAction: ClipListBackAction,
    val onTabSelected: (Any?) -> Unit,
    val onRetry: () -> Unit,
    val feedLoadedState: MutableState<Boolean>,
    val tabIndex: Int,
    val tabCount: Int,
    val loadingState: MutableState<ClipUiState>,
    val viewModel: ClipTabViewModel,
    val coroutineScope: CoroutineScope,
    val activity: Activity,
    val onOpenSearch: (Any?) -> Unit,
    val onClipSelected: (Any?, Any?) -> Unit,
    val context: Context
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the masked flag bits equal 2 and the composer reports that it may skip, the whole
        // body is skipped with skipToGroupEnd; otherwise every read and callback below is redone.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading loadingState.value during composition lets Compose re-run this lambda when
            // that state changes; status is the followCategoryStatus of the same state, passed as
            // its own argument.
            val uiState = loadingState.value
            val animatable = followableLayout.offsetAnimatable.value
            val status = loadingState.value.followCategoryStatus
            val retryCallback = TabsRetryCallback(viewModel)
            val followCallback = TabsFollowCallback(coroutineScope, followableLayout, loadingState, viewModel, activity)
            val categoryCallback = TabsCategoryCallback(viewModel, onOpenSearch, followableLayout, onClipSelected, loadingState)
            val shareCallback = TabsShareCallback(clipKey, screenState, context, loadingState)
            val closeCallback = TabsCloseCallback(viewModel, activity)
            val pageCallback = TabsPageCallback(viewModel)
            val refreshCallback = TabsRefreshCallback(viewModel)
            // The changed check runs before rememberedValue, and both use the composer's slots in
            // order, so moving or removing either call shifts the slots that later reads expect. A
            // new TabsStateCallback is stored only when feedLoadedState differs from the last pass
            // or the slot is still Empty.
            val stateChanged = composer.changed(feedLoadedState)
            var remembered = composer.rememberedValue()
            if (stateChanged || remembered == Composer.Empty) {
                remembered = TabsStateCallback(feedLoadedState)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val stateCallback = remembered as (Any?) -> Unit
            val scrollCallback = TabsScrollCallback(viewModel)
            val progressCallback = TabsProgressCallback(viewModel)
            val settledCallback = TabsSettledCallback(viewModel)
            val dismissCallback = TabsDismissCallback(viewModel)
            // Compose $changed bitmasks forwarded from the enclosing composable
            val shifted3 = tabIndex shl 3
            val shifted6 = tabIndex shl 6
            val shifted12 = tabCount shl 12
            val changed0 = (shifted3 and 0x380) or ((shifted3 and 0x70) or 0x1000) or
                ((tabIndex shl 9) and 0x70000) or ((tabCount shl 9) and 0x380000) or
                ((tabIndex shl 12) and 0x1c00000) or (shifted6 and 0xe000000) or (shifted6 and 0x70000000)
            val changed1 = ((tabIndex shr 15) and 0xe) or 0x240 or ((tabIndex shr 18) and 0x1c00) or
                (shifted12 and 0xe000) or (shifted12 and 0x70000)
            val changed2 = ((tabCount shr 9) and 0x70) or ((tabCount shr 15) and 0x380)
            // Every argument is positional, so this order must match ClipTabsContent's parameter
            // list exactly, with the composer and the three flag ints last.
            ClipTabsUi.ClipTabsContent(
                pagerState,
                query,
                clipKey,
                uiState,
                animatable,
                searchInput,
                embeddedClipsState,
                showTabs,
                enableSwipe,
                isCategoryDetails,
                openedReason,
                status,
                screenState,
                clipEvents,
                navigator,
                backAction,
                retryCallback,
                followCallback,
                categoryCallback,
                shareCallback,
                closeCallback,
                onTabSelected,
                onRetry,
                pageCallback,
                refreshCallback,
                stateCallback,
                scrollCallback,
                progressCallback,
                settledCallback,
                dismissCallback,
                composer,
                changed0,
                changed1,
                changed2
            )
        }
    }
}
