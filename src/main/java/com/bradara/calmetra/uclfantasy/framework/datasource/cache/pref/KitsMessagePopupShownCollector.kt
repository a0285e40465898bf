/*
 * Maps each preferences snapshot to whether the kits message popup was shown, and forwards that
 * flag to the wrapped collector.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class KitsMessagePopupShownCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key counts as false.
        val shown = (value as Preferences)[manager.showKitsMessagePopupKey] ?: false
        collector.emit(shown)
    }
}
