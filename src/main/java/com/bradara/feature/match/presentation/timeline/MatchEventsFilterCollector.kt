/*
 * Forwards a pair of match id and event list to the wrapped collector only when the pair's first
 * element equals the view model's matchId; other pairs are discarded without any signal.
 */
package com.bradara.feature.match.presentation.timeline

import com.bradara.feature.match.api.model.event.EventResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MatchEventsFilterCollector(
    private val collector: FlowCollector<Pair<String, List<EventResponse>>>,
    private val viewModel: TimelineScreenViewModel,
) : FlowCollector<Pair<String, List<EventResponse>>> {
    override suspend fun emit(value: Pair<String, List<EventResponse>>) {
        if (viewModel.matchId == value.first) {
            collector.emit(value)
        }
    }
}
