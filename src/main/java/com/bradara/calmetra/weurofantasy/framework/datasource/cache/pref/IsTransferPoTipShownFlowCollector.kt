/*
 * Reads the flag stored under transferPoTipShownKey from each preferences snapshot.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsTransferPoTipShownFlowCollector(
  private val collector: FlowCollector<Boolean>,
  private val impl: DataStoreManagerImpl
) : FlowCollector<Preferences> {

  override suspend fun emit(value: Preferences) {

    // A missing key gives false, so the tip counts as unseen until MarkTransferPoTipShownEdit
    // writes true.
    collector.emit(value[impl.transferPoTipShownKey] ?: false)
  }
}
