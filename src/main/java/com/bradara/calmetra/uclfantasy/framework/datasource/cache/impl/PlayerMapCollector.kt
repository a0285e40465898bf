/*
 * Wraps a downstream collector of domain players so that each emitted value is treated as a
 * nullable PlayerEntity and mapped to a Player, with null passed through.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.FlowCollector

class PlayerMapCollector<T>(
    private val downstream: FlowCollector<Player?>,
    private val impl: PlayersDataSourceImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If T is not PlayerEntity, this cast throws ClassCastException.
        downstream.emit((value as PlayerEntity?)?.let { impl.playerEntityMapper.toDomain(it) })
    }
}
