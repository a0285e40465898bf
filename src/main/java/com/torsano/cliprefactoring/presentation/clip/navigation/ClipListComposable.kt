/*
 * Stores the route, analytics data, mode, view model, search input, clip key and change flags of
 * one observeRoute call so it can be replayed with a new composer.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.search.SearchInput

// Re-runs observeRoute with the same arguments when its scope recomposes
internal class ClipListComposable(
    val route: ClipListRoute,
    val clipState: ClipAnalyticsData?,
    val mode: ClipListCallbacks,
    val viewModel: ClipNavigationViewModel,
    val searchParams: SearchInput?,
    val clipKey: ClipKey,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer passed in replaces the earlier one, while every other argument is the captured
     * value.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The stored flags are forwarded through updateChangedFlags with their lowest bit set.
        observeRoute(
            route = this.route,
            clipState = this.clipState,
            mode = this.mode,
            viewModel = this.viewModel,
            searchParams = this.searchParams,
            clipKey = this.clipKey,
            composer,
            updateChangedFlags(this.changed or 1),
        )
    }
}
