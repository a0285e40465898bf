package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.Storyteller
import com.torsano.domain.entities.isDebugEnabled

/**
 * Adds the clip to the seen ids and passes them on to the seen clips reporter.
 */
internal class ClipSeenHandler(
    private val viewModel: ClipListViewModel
) : (String) -> Unit {
    override fun invoke(clipId: String) {
        // In debug mode nothing is recorded or reported. Otherwise the whole seen set is reported
        // each time.
        if (!Storyteller.isDebugEnabled()) {
            viewModel.seenIds.add(clipId)
            viewModel.seenClipsReporter.report(viewModel.seenIds)
        }
    }
}
