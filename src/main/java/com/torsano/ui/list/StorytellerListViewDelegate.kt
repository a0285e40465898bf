package com.torsano.ui.list

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType

/**
 * The host app's callbacks for a stories or clips row or grid.
 */
interface StorytellerListViewDelegate {
    /** The list started loading its data. */
    fun onDataLoadStarted()

    /** The load ended; [error] is null on success and [dataCount] counts the loaded tiles. */
    fun onDataLoadComplete(success: Boolean, error: StorytellerError?, dataCount: Int)

    /** A tile was tapped. */
    fun onTileTapped(tileType: StorytellerTileType)

    /** The player opened from the list was closed. */
    fun onPlayerDismissed()
}
