/*
 * Wraps a downstream live score collector. Resource.Loading values stop at the empty branch, and
 * every other Resource subtype falls to the else branch and is emitted unchanged.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

// Passes on every resource except the loading state
class LivePlayerScoreFilterCollector(private val collector: FlowCollector<Resource<LiveScore>>) :
    FlowCollector<Resource<LiveScore>> {

    override suspend fun emit(value: Resource<LiveScore>) {
        when (value) {
            is Resource.Loading -> {}
            else -> collector.emit(value)
        }
    }

}
