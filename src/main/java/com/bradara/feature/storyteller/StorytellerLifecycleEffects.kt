package com.bradara.feature.storyteller

import androidx.lifecycle.Lifecycle
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState

/**
 * The moments grid's lifecycle effect: each time the screen is resumed (back from the player or
 * from the background) the grid reloads its clips.
 */
suspend fun momentsGridEffect(state: Lifecycle.State, storytellerGridState: StorytellerGridState) {
    if (state == Lifecycle.State.RESUMED) {
        storytellerGridState.reloadData()
    }
}

/**
 * The stories row's lifecycle effect: each time the row becomes visible again (resumed) it
 * reloads its stories, so the read state of each story is current.
 */
suspend fun rowVisibilityEffect(state: Lifecycle.State, storytellerRowState: StorytellerRowState) {
    if (state == Lifecycle.State.RESUMED) {
        storytellerRowState.reloadData()
    }
}
