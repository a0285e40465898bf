/*
 * Exposes the match detail tip flag as a Boolean stream by reading it from each preferences
 * snapshot through the matching collector.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsMatchDetailTipShownFlow(
  private val flow: Flow<Preferences>,
  private val impl: DataStoreManagerImpl
) : Flow<Boolean> {

  override suspend fun collect(
    collector: FlowCollector<Boolean>
  ) {

    flow.collect(IsMatchDetailTipShownFlowCollector(collector, impl))
  }
}
