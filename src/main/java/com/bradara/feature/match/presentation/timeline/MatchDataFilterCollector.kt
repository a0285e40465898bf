/*
 * Passes on only those TimelineMatchData values whose matchId equals the view model's matchId,
 * read at each emit; all others are dropped silently.
 */
package com.bradara.feature.match.presentation.timeline

import kotlinx.coroutines.flow.FlowCollector

internal class MatchDataFilterCollector(
    private val collector: FlowCollector<TimelineMatchData>,
    private val viewModel: TimelineScreenViewModel,
) : FlowCollector<TimelineMatchData> {
    override suspend fun emit(value: TimelineMatchData) {
        if (value.matchId == viewModel.matchId) {
            collector.emit(value)
        }
    }
}
