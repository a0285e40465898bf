/*
 * Presents a shared flow of match id and event list pairs as a Flow: each collect subscribes to
 * the shared flow through a MatchEventsFilterCollector, so the collector sees only this match's
 * pairs and, as a SharedFlow never completes, collect returns only on cancellation.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.model.event.EventResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class MatchEventsFilterFlow(
    private val upstreamSharedFlow: SharedFlow<Pair<String, List<EventResponse>>>,
    private val viewModel: TimelineScreenViewModel,
) : Flow<Pair<String, List<EventResponse>>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, List<EventResponse>>>) {
        upstreamSharedFlow.collect(MatchEventsFilterCollector(collector, viewModel))
    }
}
