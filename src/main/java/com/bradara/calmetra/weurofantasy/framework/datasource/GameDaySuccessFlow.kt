/*
 * Wraps a GameDay flow so that collecting it delivers each game day to the downstream collector as
 * a Resource.Success.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameDaySuccessFlow(private val flow: Flow<GameDay>): Flow<Resource.Success<GameDay>> {
    /**
     * Each collect starts the source flow again through a new GameDaySuccessCollector.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Success<GameDay>>) = flow.collect(collector = GameDaySuccessCollector(collector = collector))
}
