/*
 * Marks a given clip current and clears pendingClipId in the view model's UI state, then calls
 * onCurrentClipChanged.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipSelectionUpdater(
    private val viewModel: ClipTabViewModel,
) : (ClipModel) -> Unit {
    override fun invoke(clip: ClipModel) {
        viewModel.setUIState { copy(currentClipId = clip.id, pendingClipId = null) }
        viewModel.onCurrentClipChanged()
    }
}
