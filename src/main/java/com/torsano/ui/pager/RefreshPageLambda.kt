/*
 * Refreshes overlay and sound button only when the story matches the fragment's story id; a null
 * story matches only a null id.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

suspend fun refreshPage(story: Story?, page: Page, newStory: StoryFragment) {
    if (story?.id == newStory.storyId.value) {
        val isSearchAvailable = newStory.isSearchAvailable(page)
        newStory.updateOverlayVisibility(page, isSearchAvailable, false)
        newStory.updateSoundButton(page)
    }
}
