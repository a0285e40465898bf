/*
 * Maps each preferences snapshot to whether the match detail tip was shown, and forwards the flag
 * downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MatchDetailTipShownCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key counts as false.
        val shown = (value as Preferences)[manager.isMatchDetailTipShownKey] ?: false
        collector.emit(shown)
    }
}
