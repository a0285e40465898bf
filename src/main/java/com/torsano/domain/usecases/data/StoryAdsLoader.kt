/*
 * Holds a StoryAdsRepository reference and has no methods or other state.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoryAdsRepository

internal class StoryAdsLoader(
    private val storyAdsRepository: StoryAdsRepository,
) {
}
