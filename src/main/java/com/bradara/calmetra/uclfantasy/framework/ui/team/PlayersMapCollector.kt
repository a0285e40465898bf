/*
 * Wraps a downstream collector so each PagingData passing through has LineupStatusMapper applied
 * to its players before being forwarded.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import androidx.paging.PagingData
import androidx.paging.map
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import kotlinx.coroutines.flow.FlowCollector

class PlayersMapCollector(
    private val flowCollector: FlowCollector<PagingData<Player>>,
    val model: CreateTeamViewModel,
) : FlowCollector<PagingData<Player>> {
    override suspend fun emit(value: PagingData<Player>) {
        // PagingData.map is lazy, so the mapper runs as items load.
        val data = value.map(LineupStatusMapper(model))
        this.flowCollector.emit(data)
    }
}
