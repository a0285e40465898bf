/*
 * Snapshot of the paged match list that the UI reads: the items, date headers, selection, a focus
 * target, three separate loading states and an error. Each change goes through copy and returns a
 * new instance.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.match.ui.data.LoadingState

data class MatchesPagingState(
    val items: List<Item>,
    val dateHeaders: List<Header.DateHeader>,
    val selectedHeaderIndex: Int,
    val itemToFocus: Item?,
    val initialLoadingState: LoadingState,
    val prependLoadingState: LoadingState,
    val appendLoadingState: LoadingState,
    val error: Throwable?,
    val firstVisibleItemIndex: Int,
    val sponsorConfig: Sponsor.Config?
) {
    /**
     * Starting state before any data: empty lists, no header selected (-1), the initial load
     * LOADING and both edge loads IDLE.
     */
    constructor() : this(
        emptyList(),
        emptyList(),
        -1,
        null,
        LoadingState.LOADING,
        LoadingState.IDLE,
        LoadingState.IDLE,
        null,
        0,
        null
    )

    /**
     * Maps the position that requested a load to the one loading flag it sets, and copies every
     * other field unchanged.
     */
    fun withLoadingState(dataPosition: DataPosition, newState: LoadingState): MatchesPagingState {
        return when (dataPosition) {
            DataPosition.PREPEND -> copy(prependLoadingState = newState)
            // A jump to another date loads the list anew, like the first load.
            DataPosition.INITIAL, DataPosition.JUMP -> copy(initialLoadingState = newState)
            DataPosition.APPEND -> copy(appendLoadingState = newState)
        }
    }
}
