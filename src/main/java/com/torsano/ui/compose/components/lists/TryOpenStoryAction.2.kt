package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

/**
 * Wraps tryOpenStory for one fixed target id and returns its result unchanged.
 */
internal class TryOpenStoryAction(
    private val viewModel: StorytellerEntryPointViewModel,
    private val rhsTargetId: String
) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.tryOpenStory(rhsTargetId)
    }
}
