/*
 * Composable content that builds the clip navigation host. It first derives the host modifier from
 * the swipe flag, the search text state and the two focus helpers. It then starts a NavHost at the
 * given route with fixed enter, exit and pop transitions. The graph is filled by handing the other
 * captured values, plus the nav controller, route and search state, unchanged to
 * ClipListNavGraphBuilder. Every constructor value is used either for the modifier, for the
 * NavHost arguments, or for forwarding.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.FocusNavigator

/**
 * The MutableState fields searchState, visibleState, pagerState and eventHandler are passed as the
 * same objects the caller created. Writes made to them inside the graph are therefore seen by the
 * caller, and the reverse also holds.
 */
internal class ClipNavHostContent(
    private val swipeEnabled: Boolean,
    private val navController: NavHostController,
    private val route: ClipListRoute,
    private val searchState: MutableState<String>,
    private val focusRequester: FocusRequester,
    private val focusHelper: FocusNavigator,
    private val activity: Activity,
    private val clipsViewModel: ClipNavigationViewModel,
    private val searchController: SearchInput,
    private val layoutMode: Int,
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val openedReason: OpenedReason,
    private val showBackButton: Boolean,
    private val theme: UiTheme.Theme,
    private val hasSearch: Boolean,
    private val allowLandscape: Boolean,
    private val clipActions: ClipScreenState,
    private val clipFilter: com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder,
    private val onClipSelected: (Any) -> Unit,
    private val onPageChanged: (Int) -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val pagerState: MutableState<Int>,
    private val clipCount: Int,
    private val listState: ClipListState,
    private val eventHandler: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // swipeEnabled is the condition given to applyIf, along with a block built from the search
        // state, focus requester and focus navigator. The result becomes the NavHost modifier.
        val modifier = applyIf(
            Modifier, swipeEnabled,
            ArticleHeaderRecomposeBlock(
                searchState,
                focusRequester,
                focusHelper
            )
        )
        // These four transition objects act as host-wide defaults. The two pop transitions use
        // DeeplinkJoinCallback and ClipLifecycleObserver, so changing either one changes
        // back-navigation animations for this host.
        NavHost(
            navController = navController,
            startDestination = route,
            modifier = modifier,
            enterTransition = ClipEnterTransition,
            exitTransition = ClipExitTransition,
            popEnterTransition = DeeplinkJoinCallback,
            popExitTransition = ClipLifecycleObserver
        ) {

            // NavHost requires its startDestination to be a destination in this graph, and the
            // builder receives the same route value. The builder is created and applied to this
            // NavGraphBuilder each time the graph lambda runs.
            ClipListNavGraphBuilder(
                activity,
                clipsViewModel = clipsViewModel,
                searchController = searchController,
                layoutMode = layoutMode,
                embeddedClipsState = embeddedClipsState,
                navController = navController,
                openedReason = openedReason,
                showBackButton = showBackButton,
                theme = theme,
                hasSearch = hasSearch,
                allowLandscape = allowLandscape,
                clipActions = clipActions,
                clipFilter = clipFilter,
                onClipSelected = onClipSelected,
                onPageChanged = onPageChanged,
                visibleState = visibleState,
                searchState = searchState,
                pagerState = pagerState,
                clipCount = clipCount,
                listState = listState,
                route = route,
                eventHandler = eventHandler,
            ).invoke(this)
        }
    }
}
