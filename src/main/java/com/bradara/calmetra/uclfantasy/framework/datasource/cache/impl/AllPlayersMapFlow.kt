/*
 * Exposes a flow of player entity lists as a flow of domain player lists, doing no work until a
 * caller collects it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllPlayersMapFlow(
    private val flow: Flow<List<PlayerEntity>?>,
    private val dataSource: PlayersDataSourceImpl
) : Flow<List<Player>?> {
    override suspend fun collect(collector: FlowCollector<List<Player>?>) {
        // Each collect call wraps the caller's collector, so every upstream list is mapped before
        // it reaches the caller.
        flow.collect(AllPlayersMapCollector(collector, dataSource))
    }
}
