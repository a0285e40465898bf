/*
 * invoke stores the story and page, then returns them as a pair. Reading either field before the
 * first call throws.
 */
package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryPagePair {
    lateinit var story: Story
    lateinit var page: Page
    suspend operator fun invoke(story: Story, page: Page): Pair<Story, Page> {
        this.story = story
        this.page = page
        return Pair(this.story, this.page)
    }
}
