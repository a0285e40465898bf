/*
 * Deferred action that asks the view model to open the story with the captured id and returns
 * whatever that call returns.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class TryOpenStoryAction(
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val storyId: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        return viewModel.tryOpenStory(storyId)
    }
}
