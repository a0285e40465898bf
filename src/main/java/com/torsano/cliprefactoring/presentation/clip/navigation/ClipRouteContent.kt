/*
 * Composable wrapper that calls observeNavigation with the embedded clips state, back-stack entry,
 * nav controller and clip key captured at construction. The embedded state may be null and is
 * forwarded as it is.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipRouteContent(
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val backStackEntry: NavBackStackEntry,
    private val navController: NavHostController,
    private val clipKey: ClipKey,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // These are the same four inputs CategorySyncEffect takes, passed here in the order
        // observeNavigation expects.
        observeNavigation(embeddedClipsState, backStackEntry, navController, clipKey)
    }
}
