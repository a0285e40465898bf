/*
 * Forwards each emitted list of player entities downstream as a list of domain players, converting
 * every element with the data source's entity mapper.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.FlowCollector

class AllPlayersMapCollector(
    private val collector: FlowCollector<List<Player>?>,
    private val dataSource: PlayersDataSourceImpl
) : FlowCollector<List<PlayerEntity>?> {

    override suspend fun emit(value: List<PlayerEntity>?) {
        // A null list passes through as null rather than becoming an empty list.
        collector.emit(value?.map { playerEntity ->
            dataSource.playerEntityMapper.toDomain(playerEntity)
        })
    }
}
