package com.torsano.cliprefactoring.domain.usecase.clip

import com.torsano.cliprefactoring.data.cache.model.CachedClipFeed
import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom FlowCollector that maps CachedClipFeed to ClipFeedModel using toClipFeedModel.
 * This collector transforms the cached data model to the domain model before emitting.
 */
internal class ClipFeedMappingCollector(
    private val collector: FlowCollector<ClipFeedModel?>
) : FlowCollector<CachedClipFeed?> {

    /**
     * A null feed is passed on as null, not skipped, so every upstream emission reaches the
     * wrapped collector.
     */
    override suspend fun emit(value: CachedClipFeed?) {
        val mappedValue = value?.let { cachedClipFeed ->
            cachedClipFeed.toClipFeedModel()
        }
        collector.emit(mappedValue)
    }
}
