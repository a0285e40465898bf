/*
 * Passes each received clip id on to the view model's clipRemovals.removeClip.
 */
package com.torsano.cliprefactoring.presentation.clip.list

internal class ClipRemovalHandler(private val viewModel: ClipListViewModel) : (String) -> Unit {
    override fun invoke(clipId: String) {
        viewModel.clipRemovals.removeClip(clipId)
    }
}
