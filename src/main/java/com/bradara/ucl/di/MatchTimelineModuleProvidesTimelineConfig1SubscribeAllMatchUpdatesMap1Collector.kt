/*
 * Downstream side of the timeline map: each match update is forwarded as TimelineMatchData holding
 * only the match id and the live flag.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.presentation.timeline.TimelineMatchData
import kotlinx.coroutines.flow.FlowCollector

public class MatchTimelineModuleProvidesTimelineConfig1SubscribeAllMatchUpdatesMap1Collector(
    private val downstream: FlowCollector<TimelineMatchData>,
) : FlowCollector<MatchWrapper> {
    public override suspend fun emit(wrapper: MatchWrapper) {
        // Emits in the collecting coroutine, so a slow downstream suspends the source's collection
        // until it returns.
        downstream.emit(TimelineMatchData(
        matchId = wrapper.matchData.id,
        isLive = wrapper.isLive,
        ))
    }
}
