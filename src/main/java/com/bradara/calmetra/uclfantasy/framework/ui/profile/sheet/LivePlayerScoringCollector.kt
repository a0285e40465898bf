/*
 * Feeds live match scores into the player profile view model: each emitted Resource passes only
 * its data, along with the match id fixed at construction, to updatePlayerDetails.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

class LivePlayerScoringCollector(private val model : PlayerProfileViewModel,
                                 private val matchId : String) : FlowCollector<Resource<LiveScore>> {

    override suspend fun emit(value: Resource<LiveScore>) {
        model.updatePlayerDetails(matchId, value.data)
    }

}
