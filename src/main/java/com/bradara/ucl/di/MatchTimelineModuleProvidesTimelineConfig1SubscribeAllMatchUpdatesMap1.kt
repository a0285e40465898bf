/*
 * Maps a flow by hand: collecting this flow collects the source and turns each MatchWrapper into
 * TimelineMatchData through the companion collector class.
 */
package com.bradara.ucl.di

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.match.presentation.timeline.TimelineMatchData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MatchTimelineModuleProvidesTimelineConfig1SubscribeAllMatchUpdatesMap1(
    public val source: Flow<MatchWrapper>,
) : Flow<TimelineMatchData> {
    public override suspend fun collect(collector: FlowCollector<TimelineMatchData>) {
        // Each collect call starts a fresh collection of source, and the source's completion or
        // error passes straight through.
        source.collect(MatchTimelineModuleProvidesTimelineConfig1SubscribeAllMatchUpdatesMap1Collector(collector))
    }
}
