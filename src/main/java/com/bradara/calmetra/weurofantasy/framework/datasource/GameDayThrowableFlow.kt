/*
 * Wraps a GameDay flow so that collecting it delivers each game day as a Resource.Error carrying
 * the throwable given here.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameDayThrowableFlow(private val flow: Flow<GameDay>, private val throwable: Throwable): Flow<Resource.Error<GameDay>> {
    /**
     * Each collect starts the source flow again through a new GameDayThrowableCollector sharing
     * that one throwable.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Error<GameDay>>) = flow.collect(collector = GameDayThrowableCollector(collector = collector, throwable = throwable))
}
