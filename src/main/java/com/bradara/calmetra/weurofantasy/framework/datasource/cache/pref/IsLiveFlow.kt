/*
 * Turns a stream of nullable game days into a stream of live flags, giving one flag for each
 * upstream game day.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsLiveFlow(private val flow: Flow<GameDay?>) : Flow<Boolean> {

  override suspend fun collect(
    collector: FlowCollector<Boolean>
  ) {

    flow.collect(IsLiveFlowCollector(collector))
  }
}
