package com.torsano.ui.compose.components.lists.row

/**
 * The state that a host app holds for a stories or clips row or grid, to reload it and to scroll it.
 */
interface StorytellerDataState {
    /** Reloads the list's data, starting from its first item. */
    suspend fun reloadData()

    /** Scrolls the list to [index]; a negative index does nothing. */
    suspend fun scrollToIndex(index: Int)
}
