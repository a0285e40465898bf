/*
 * Lets a collector of domain players receive lists of player entities. Each list is mapped in
 * order through the data source's entity mapper before it is forwarded, and a null list is
 * forwarded as null.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.FlowCollector

class LocalPlayersCollector(
    private val collector: FlowCollector<List<Player>?>,
    private val impl: PlayersDataSourceImpl,
) : FlowCollector<List<PlayerEntity>?> {
    override suspend fun emit(value: List<PlayerEntity>?) {
        val data = value?.map {
            impl.playerEntityMapper.toDomain(it)
        }
        collector.emit(data)
    }
}
