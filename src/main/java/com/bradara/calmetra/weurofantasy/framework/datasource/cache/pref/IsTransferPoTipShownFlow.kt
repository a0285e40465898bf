/*
 * Exposes the transferPoTipShownKey flag as a Boolean stream by collecting upstream preferences
 * through the matching collector, one flag per snapshot.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsTransferPoTipShownFlow(
  private val flow: Flow<Preferences>,
  private val impl: DataStoreManagerImpl
) : Flow<Boolean> {

  override suspend fun collect(
    collector: FlowCollector<Boolean>
  ) {

    flow.collect(IsTransferPoTipShownFlowCollector(collector, impl))
  }
}
