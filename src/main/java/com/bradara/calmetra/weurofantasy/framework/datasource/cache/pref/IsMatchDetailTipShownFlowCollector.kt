/*
 * Reads the match detail tip flag from each preferences snapshot.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsMatchDetailTipShownFlowCollector(
  private val collector: FlowCollector<Boolean>,
  private val impl: DataStoreManagerImpl
) : FlowCollector<Preferences> {

  override suspend fun emit(value: Preferences) {

    // A missing key counts as false, so the tip reads as not yet shown until a true value is
    // stored.
    collector.emit(value[impl.isMatchDetailTipShownKey] ?: false)
  }
}
