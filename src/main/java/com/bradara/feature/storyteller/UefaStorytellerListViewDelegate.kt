/*
 * Implements the Storyteller list callbacks by forwarding only load completion, as success and
 * data count, to onLoadCompleted. The start, tap and dismiss callbacks do nothing, and the default
 * onLoadCompleted ignores both values.
 */
package com.bradara.feature.storyteller

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

class UefaStorytellerListViewDelegate(
    val onLoadCompleted: (success: Boolean, dataCount: Int) -> Unit = { _, _ -> }
) : StorytellerListViewDelegate {

    override fun onDataLoadStarted() = Unit

    // The error argument is dropped; callers see only success and dataCount.
    override fun onDataLoadComplete(success: Boolean, error: StorytellerError?, dataCount: Int) {
        onLoadCompleted(success, dataCount)
    }

    override fun onTileTapped(tileType: StorytellerTileType) = Unit

    override fun onPlayerDismissed() = Unit
}
