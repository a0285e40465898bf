/*
 * Returns the last id in the view model's seen ids, or null when it is empty.
 */
package com.torsano.cliprefactoring.presentation.clip.list

internal class LastClipProvider(
    private val viewModel: ClipListViewModel
) : () -> String? {
    override fun invoke(): String? = viewModel.seenIds.lastOrNull()
}
