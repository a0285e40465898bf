/*
 * Forwards whether each emitted game day is live, and treats a null game day as not live.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import kotlinx.coroutines.flow.FlowCollector

class LiveCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val gameDay = value as GameDay?
        collector.emit(gameDay?.isLive() ?: false)
    }
}
