/*
 * Registers the clip list destination on a navigation graph: invoking the builder creates one
 * ClipListScreenContent from the constructor arguments and routes every ClipListRoute entry to its
 * Content. All constructor values are captured when the graph is built, so later changes to the
 * plain values such as flags, booleans and theme are only seen if the graph is rebuilt. The
 * MutableState holders and ClipListState are shared by reference with each entry and read when it
 * composes.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * Adds the [ClipListRoute] destination to the graph built by the NavHost.
 */
class ClipListNavGraphBuilder(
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
) : (NavGraphBuilder) -> Unit {
    /**
     * Runs while the NavHost builds its graph, so the content object created here is shared by all
     * back stack entries of this destination.
     */
    override fun invoke(builder: NavGraphBuilder) {
        val composable = ClipListScreenContent(
            activity = activity,
            viewModel = viewModel,
            searchState = searchState,
            stateBits = stateBits,
            clipsState = clipsState,
            navController = navController,
            openedReason = openedReason,
            isFullscreen = isFullscreen,
            theme = theme,
            isLoading = isLoading,
            isTablet = isTablet,
            listModel = listModel,
            clipUtils = clipUtils,
            onClipClick = onClipClick,
            onCategoryClick = onCategoryClick,
            selectedClip = selectedClip,
            dismissed = dismissed,
            query = query,
            flagBits = flagBits,
            backStack = backStack,
            currentRoute = currentRoute,
            pendingRoute = pendingRoute
        )
        // The typed composable registers the destination by its serializable route class; Content
        // is called inside the scope so it receives the AnimatedContentScope receiver.
        builder.composable<ClipListRoute> { entry ->
            with(composable) { Content(entry) }
        }
    }
}
