/*
 * Maps each paging snapshot of player entities into a snapshot of domain players and passes it to
 * the downstream collector.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import androidx.paging.PagingData
import androidx.paging.map
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.FlowCollector

class PaginatedPlayersMapCollector(
    private val collector: FlowCollector<PagingData<Player>>,
    private val dataSource: PlayersDataSourceImpl
) : FlowCollector<PagingData<PlayerEntity>> {
    override suspend fun emit(value: PagingData<PlayerEntity>) {
        // PagingData.map returns a new PagingData whose items go through
        // PaginatedPlayersTransform, and a fresh transform is built for every emission.
        collector.emit(
            value.map(PaginatedPlayersTransform(dataSource))
        )
    }
}
