/*
 * Maps each preference snapshot to the kits message popup flag, defaulting to false when the key
 * has never been written, so emitted values are never null.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsKitsMessagePopupShownCollector(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.showKitsMessagePopupKey] ?: false)
    }
}
