/*
 * Renders one clip list back stack entry: it decodes the route, builds a ClipKey, classifies the
 * arrival as initial, forward, backward or replace against the shared ClipListState, and maps that
 * to the opened reason passed to the tabs screen. It then starts route observation and a one-off
 * ClipListEffect, observes clip navigation when a clips state exists, installs a back handler, and
 * wraps the shared MutableState holders in small callback objects passed to ClipTabsUi. The
 * entries list in ClipListState is changed during composition and holds the routes seen so far, in
 * order.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabsUi
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

class ClipListScreenContent(
    private val activity: Activity,
    private val viewModel: ClipNavigationViewModel,
    private val searchState: SearchInput,
    private val stateBits: Int,
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val navController: NavHostController,
    private val openedReason: OpenedReason,
    private val isFullscreen: Boolean,
    private val theme: UiTheme.Theme,
    private val isLoading: Boolean,
    private val isTablet: Boolean,
    private val listModel: ClipScreenState,
    private val clipUtils: ClipEventHolder,
    private val onClipClick: (clip: ClipModel?) -> Unit,
    private val onCategoryClick: (categoryId: String?) -> Unit,
    private val selectedClip: MutableState<ClipAnalyticsData?>,
    private val dismissed: MutableState<Boolean>,
    private val query: MutableState<String>,
    private val flagBits: Int,
    private val backStack: ClipListState,
    private val currentRoute: ClipListRoute,
    private val pendingRoute: MutableState<ClipListRoute?>,
) {

    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        val route = entry.toRoute<ClipListRoute>()
        val categoryId = route.categoryId
        // The activity's hash code goes into the key, so the same route in two activity instances
        // gets different keys.
        val key = ClipKey(
            collectionId = route.collectionId,
            type = ClipKey.Type.Default,
            categoryId = categoryId,
            activityHashCode = activity.hashCode()
        )
        // The block runs again only when the decoded route changes by data class equality, so the
        // stack edits below are not repeated on recomposition.
        val direction = remember(route) {
            // Whether this is the route the graph started with
            val isStartDestination = route == currentRoute
            // Routes seen so far
            val stack = backStack.entries
            // Position of this route in the saved list, or -1
            val index = stack.indexOfFirst { saved ->
                saved.collectionId == route.collectionId &&
                        saved.clipId == route.clipId &&
                        saved.categoryId == categoryId
            }
            when {
                isStartDestination && stack.isEmpty() -> {
                    /** Case A: first launch */
                    stack.add(route)
                    ClipListCallbacks.Initial
                }

                // Example: stack [A, B, C] and route B give index 1; entries after B are removed,
                // leaving [A, B].
                index != -1 && index < stack.lastIndex -> {
                    // Usually Back-Transition
                    while (stack.size > index + 1) {
                        stack.removeAt(stack.lastIndex)
                    }
                    ClipListCallbacks.Backward
                }

                // Also reached when the stack is empty and this is not the start route: index -1
                // equals lastIndex -1, so the empty stack stays empty and Replace is returned.
                index == stack.lastIndex -> {
                    // Case route == last element
                    ClipListCallbacks.Replace
                }

                else -> {
                    /** Case B: forward navigation */
                    stack.add(route)
                    // Reached for a route not yet in a non-empty stack, for example [A] plus new
                    // route B gives [A, B].
                    ClipListCallbacks.Forward
                }
            }
        }

        // Backward and Forward replace the launch reason with category navigation reasons, while
        // Initial and Replace keep it.
        val category = when (direction) {
            // On first visit the screen's launch reason is used.
            ClipListCallbacks.Initial ->
                openedReason

            ClipListCallbacks.Forward ->
                // When going to the list of clips, set "LIST_TAP".
                OpenedReason.CATEGORY_LIST_TAP

            ClipListCallbacks.Backward ->
                // When returning to the level above, set "BACK_TAP".
                OpenedReason.CATEGORY_BACK_TAP

            ClipListCallbacks.Replace ->
                // We keep the initial reason.
                openedReason
        }

        // Reading the state here subscribes this composable to it, so a new selection recomposes
        // the entry.
        val clip = selectedClip.value

        observeRoute(route, clip, direction, viewModel, searchState, key)

        /**
         * Effect started once when this entry enters the composition.
         */
        LaunchedEffect(Unit) {
            // It is cancelled when this entry leaves the composition, and it uses the route and
            // key captured on the first composition.
            ClipListEffect(
                route = route,
                clipsState = clipsState,
                navController = navController,
                pendingRoute = pendingRoute,
                viewModel = viewModel,
                key = key
            )
        }

        // Navigation observation is skipped when no embedded clips state was given.
        clipsState?.let { state ->
            observeNavigation(
                state = state,
                entry = entry,
                navController = navController,
                key = key
            )
        }

        BackHandler(
            onBack = BackHandlerAction(route, clipsState, activity, listModel, navController)
        )
        val q = query.value
        val navigator = ClipListNavigator(
            navController = navController
        )
        // Back always targets the graph's start route, not this entry's route.
        val back = ClipListBackAction(
            navController = navController,
            route = currentRoute,
            activity = activity,
            model = listModel
        )
        // Remembered by state and key so the tabs screen gets a stable callback while the key
        // stays the same.
        val selection = remember(selectedClip, key) {
            ClipStateUpdater(
                key = key,
                state = selectedClip
            )
        }
        val dismiss = remember(dismissed) {
            BooleanStateSetter(state = dismissed)
        }
        val clear = remember(query) {
            ClearStringStateAction(query)
        }
        /** Clip List UI */
        ClipTabsUi.ClipTabsScreen(
            query = q,
            key = key,
            searchState = searchState,
            isFullscreen = isFullscreen,
            theme = theme,
            openedReason = category,
            isLoading = isLoading,
            isTablet = isTablet,
            model = listModel,
            utils = clipUtils,
            nav = navigator,
            back = back,
            onClipClick = onClipClick,
            state = clipsState,
            onCategoryClick = onCategoryClick,
            onClipSelectionChange = selection,
            onTogglePlayback = dismiss,
            onSearchClose = clear
        )
    }
}
