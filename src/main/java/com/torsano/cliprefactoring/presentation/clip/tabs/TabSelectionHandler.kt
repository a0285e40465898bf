/*
 * Maps a tab index to a ClipKey type in selectedTab: 0 gives ForYou, 1 gives Following, and any
 * other index, negatives included, gives Default.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipKey

internal class TabSelectionHandler(
    private val viewModel: ClipTabViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.setUIState {
        val key = when (index) {
            0 -> ClipKey.Type.ForYou
            1 -> ClipKey.Type.Following
            else -> ClipKey.Type.Default
        }
        copy(selectedTab = key)
    }
}
