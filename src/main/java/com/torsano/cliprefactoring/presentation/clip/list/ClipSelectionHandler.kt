/*
 * Pushes the feed state's current clip id to the view model as the selected clip, or null when
 * none.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.MutableState

internal class ClipSelectionHandler(
    private val viewModel: ClipListViewModel,
    private val feedState: MutableState<ClipListState>
) : () -> Unit {
    override fun invoke() {
        viewModel.setSelectedClipId(feedState.value.currentClip?.id)
    }
}
