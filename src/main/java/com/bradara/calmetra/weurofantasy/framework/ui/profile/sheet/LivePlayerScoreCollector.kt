/*
 * Forwards each live score resource to the view model's player-details update for the match id
 * fixed at construction, passing only the resource's data and not which kind of resource it was.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class LivePlayerScoreCollector(
    private val viewModel: MVIPlayerProfileViewModel,
    private val matchId: String
) : FlowCollector<Resource<LiveScore>> {
    override suspend fun emit(value: Resource<LiveScore>) {
        viewModel.updatePlayerDetails(matchId, value.data)
    }

}
