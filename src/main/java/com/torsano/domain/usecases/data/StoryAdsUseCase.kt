/*
 * Wraps a story ads repository and declares no operations.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoryAdsRepository

class StoryAdsUseCase(
    val storyAdsRepository: StoryAdsRepository,
)
{}
