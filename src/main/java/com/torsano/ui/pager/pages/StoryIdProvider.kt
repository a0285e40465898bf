/*
 * Returns the story id held by the fragment's story pager view model.
 */
package com.torsano.ui.pager.pages

class StoryIdProvider(private val fragment: VideoPageFragment) {
    operator fun invoke(): String = fragment.storyPagerViewModel.value.story.id
}
