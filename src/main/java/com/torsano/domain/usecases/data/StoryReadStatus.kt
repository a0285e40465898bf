/*
 * Pairs a story with a flag saying whether it has been read.
 */
package com.torsano.domain.usecases.data

import com.torsano.domain.entities.stories.Story

data class StoryReadStatus(
    val story: Story,
    val isRead: Boolean
)
