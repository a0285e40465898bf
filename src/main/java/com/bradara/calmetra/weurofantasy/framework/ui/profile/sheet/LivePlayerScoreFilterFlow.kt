/*
 * Wraps a live score resource flow so that on each collect the source goes through
 * LivePlayerScoreFilterCollector, and loading resources never reach the downstream collector.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LivePlayerScoreFilterFlow(private val sourceFlow: Flow<Resource<LiveScore>>) :
    Flow<Resource<LiveScore>> {
    override suspend fun collect(collector: FlowCollector<Resource<LiveScore>>) {
        sourceFlow.collect(LivePlayerScoreFilterCollector(collector))
    }

}
