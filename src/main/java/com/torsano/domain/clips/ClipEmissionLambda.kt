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
        // A limit of 0 means no cap. Otherwise only the first limit clips are kept; for example,
        // limit 3 keeps 3 of 10.
        if (feed.limit != 0) {
            it.emitAll(
                flowOf(
                    feed.copy(
                        clips = feed.clips.take(feed.limit)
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
