/*
 * Forwards only pairs whose flag is true and whose story is not an ad, dropping every other
 * emission without a trace.
 */
package com.torsano.data

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class NonAdStoryFilter(
    private val downstream: FlowCollector<Pair<Story, Boolean>>,
) : FlowCollector<Pair<Story, Boolean>> {
    override suspend fun emit(value: Pair<Story, Boolean>) {
        if (value.second && !value.first.isAd) {
            downstream.emit(value)
        }
    }
}
