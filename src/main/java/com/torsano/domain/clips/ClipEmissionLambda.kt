package com.torsano.domain.clips

import com.torsano.domain.clips.entities.ClipFeed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ClipEmissionLambda {
    suspend operator fun invoke(
        it: FlowCollector<ClipFeed>,
        feed: ClipFeed
    ) {
        // A page size of 0 means no cap. Otherwise only the first pageSize clips are kept; for example,
        // a page size of 3 keeps 3 of 10.
        if (feed.pageSize != 0) {
            it.emitAll(
                flowOf(
                    feed.copy(
                        clips = feed.clips.take(feed.pageSize)
                    )
                )
            )
        } else {
            it.emitAll(
                flowOf(
                    feed
                )
            )
        }
    }
}
