package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

/** Listview delegate for the followables list composable. */
internal class FollowableListDelegate(
    private val onLoading: SetThirdFlagAction,
    private val onResult: SetFourthFlagAction,
) : StorytellerListViewDelegate {

    override fun onDataLoadStarted() {
        onLoading(true)
    }

    override fun onDataLoadComplete(
        fromCache: Boolean,
        error: StorytellerError?,
        dataCount: Int,
    ) {
        // The section is empty when the load brought no tiles; error and fromCache are ignored. The
        // result is set before loading is cleared, so it is in place when loading turns false.
        onResult(dataCount == 0)
        onLoading(false)
    }

    override fun onTileTapped(tileType: StorytellerTileType) {
        /* no-op */
    }

    override fun onPlayerDismissed() {
        /* no-op */
    }
}
