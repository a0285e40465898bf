/*
 * Marks a story as read by forwarding only its id to the story-ads repository.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoryAdsRepository
import com.torsano.domain.entities.stories.Story

internal class MarkStoryReadUseCase(private val storyAdsRepository: StoryAdsRepository) {
    fun markStoryRead(story: Story) {
        storyAdsRepository.markStoryRead(story.id)
    }
}
