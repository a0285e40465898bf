/*
 * Maps each preferences snapshot to whether the compare-team tip was shown, and forwards that
 * flag.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CompareTeamTipShownCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key counts as not shown.
        val shown = (value as Preferences)[manager.compareTeamTipShownKey] ?: false
        collector.emit(shown)
    }
}
