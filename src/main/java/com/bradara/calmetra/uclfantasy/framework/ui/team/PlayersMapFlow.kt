/*
 * Flow decorator over a player paging flow: collecting it collects the source through
 * PlayersMapCollector, so each PagingData reaches the caller with lineup statuses mapped.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayersMapFlow(
    private val flow: Flow<PagingData<Player>>,
    val model: CreateTeamViewModel,
) : Flow<PagingData<Player>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Player>>) {
        this.flow.collect(PlayersMapCollector(collector, model))
    }
}
