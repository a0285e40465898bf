/*
 * Maps each incoming game day to whether it is live before passing it on.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import kotlinx.coroutines.flow.FlowCollector

class IsLiveFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<GameDay?> {

  override suspend fun emit(value: GameDay?) {

    // A null game day gives false rather than null, so downstream receives a plain Boolean.
    collector.emit(value?.isLive() ?: false)
  }
}
