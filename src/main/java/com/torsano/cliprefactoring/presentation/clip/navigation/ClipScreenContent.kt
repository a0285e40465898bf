/*
 * Composable lambda that renders clipListScreen from values captured at construction, forwarding
 * them unchanged on each composition.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import java.util.HashMap

internal class ClipScreenContent(
    private val query: String,
    private val category: String,
    private val searchController: SearchInput,
    private val filter: String,
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val openedReason: OpenedReason,
    navController: NavHostController,
    private val onClick: (Any) -> Unit,
    private val onBack: (Any) -> Unit,
    private val enabled: Boolean,
    private val theme: UiTheme.Theme,
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
    private val extras: java.util.HashMap<String, Any?>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match clipListScreen's parameters:
        // query, category, search controller, filter, embedded state, opened reason, the two
        // callbacks, enabled, theme, the two flags and extras. Query, category and filter are all
        // Strings, and the two flags are both Booleans, so swapping any of them would still
        // compile. The extras HashMap is passed as the same instance, not a copy.
        clipListScreen(
            query,
            category,
            searchController,
            filter,
            embeddedClipsState,
            openedReason,
            onClick,
            onBack,
            enabled,
            theme,
            flagOne,
            flagTwo,
            extras
        )
    }
}
