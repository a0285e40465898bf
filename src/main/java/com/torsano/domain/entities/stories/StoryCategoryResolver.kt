package com.torsano.domain.entities.stories

import com.torsano.domain.entities.StorytellerCategory

/**
 * The category that a story is shown under, for analytics: the first of the story's categories
 * whose external id is among the categories of the list in view; null when none is.
 */
internal object StoryCategoryResolver {
    fun resolve(story: Story, categories: List<String>): StorytellerCategory? =
        story.categories.firstOrNull { it.externalId in categories }

    fun currentCategory(story: Story, categories: List<String>): StorytellerCategory? = resolve(story, categories)
}
