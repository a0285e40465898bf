/*
 * OpenRequest that targets a specific story, with its OpenedReason and isSmooth flag; toString
 * labels it ValidStoryChangeRequest and includes the story itself.
 */
package com.torsano.data

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.stories.Story

data class StoryChangeRequest(
    val story: Story, val openedReason: OpenedReason, override val isSmooth: Boolean
) : OpenRequest() {
    override fun toString(): String {
        return "ValidStoryChangeRequest(story=$story, openedReason=$openedReason, smooth=$isSmooth)"
    }
}
