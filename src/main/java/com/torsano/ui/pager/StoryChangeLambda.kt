/*
 * Clears the view model's currentStory flag whenever the incoming story's id differs from the
 * selected story's id.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.stories.Story

internal class StoryChangeLambda(private val viewModel: StoryViewModel) {
  suspend operator fun invoke(story: Story?) {
    with(viewModel) { if (story?.id != selectedStoryHolder.story.id) currentStory = false }
  }
}
