/*
 * Reports the fully visible tile for the current scroll target, but only while the app is in the
 * foreground and a target is set. It reads the current items and lifecycle state when it runs and
 * passes them, together with the data state, to reportFullyVisibleTile.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.components.lists.row.StorytellerDataState
import com.torsano.ui.util.AppStateUtils

internal suspend fun reportVisibleTileIfActive(
    context: Context,
    scrollTile: MutableState<ScrollTileModel?>,
    dataState: StorytellerDataState,
    items: State<List<Tile>>,
    lifecycleState: MutableState<Lifecycle.State>
) {
    // A backgrounded app reports nothing.
    if (AppStateUtils.isAppInBackground(context)) return
    // A null scroll target also ends the call without a report.
    val currentScrollModel = scrollTile.value ?: return
    reportFullyVisibleTile(
        elements = items.value,
        lifecycleState = lifecycleState.value,
        dataState = dataState,
        currentScrollModel = currentScrollModel
    )
}
