/*
 * Maps each Preferences snapshot to whether the tooltip was shown, and emits that downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ToolTipShownCollector(
    private val downstream: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key counts as not shown, so fresh preferences emit false.
        val toolTipShown = value[manager.toolTipShownKey] ?: false
        downstream.emit(toolTipShown)
    }

}
