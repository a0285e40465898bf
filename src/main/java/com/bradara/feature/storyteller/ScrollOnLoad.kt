/*
 * Performs one delayed reload of a stories row after its first successful load, guarded by a
 * counter the caller holds.
 */
package com.bradara.feature.storyteller

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import kotlinx.coroutines.delay

suspend fun autoScrollOnLoad(
    hasLoaded: MutableState<Boolean>,
    visibleCount: MutableIntState,
    rowState: StorytellerRowState
) {
    if (hasLoaded.value && visibleCount.intValue < 1) {
        delay(500)
        // The counter is raised before the reload, so any relaunch afterwards fails the check and
        // does nothing.
        visibleCount.intValue++
        rowState.reloadData()
    }
}
