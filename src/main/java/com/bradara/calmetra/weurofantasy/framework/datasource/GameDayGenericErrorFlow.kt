/*
 * Wraps a GameDay flow so that collecting it yields each game day as a Resource.Error built from
 * the generic-error message held in fetchResult.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameDayGenericErrorFlow (private val flow: Flow<GameDay>, private val fetchResult: ResultWrapper<*>?): Flow<Resource.Error<GameDay>> {
    /**
     * Nothing upstream runs until collect is called; each collection makes a new
     * GameDayGenericErrorCollector, so fetchResult is checked only when a game day actually
     * arrives.
     */
    override suspend fun collect(collector: FlowCollector<Resource.Error<GameDay>>) = flow.collect(collector = GameDayGenericErrorCollector(collector = collector, fetchResult = fetchResult))
}
