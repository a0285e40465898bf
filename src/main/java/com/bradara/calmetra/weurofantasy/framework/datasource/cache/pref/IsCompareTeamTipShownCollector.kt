/*
 * Maps each preference snapshot to the compare-team tip flag, treating a missing key as false so
 * downstream never receives null.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsCompareTeamTipShownCollector(
    private val collector: FlowCollector<Boolean>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[manager.compareTeamTipShownKey] ?: false)
    }
}
