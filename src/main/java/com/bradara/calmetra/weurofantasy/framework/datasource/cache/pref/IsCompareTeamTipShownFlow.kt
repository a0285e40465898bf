/*
 * Presents preference snapshots as a Boolean flow for the compare-team tip flag, where each
 * collection passes the source through a new IsCompareTeamTipShownCollector that wraps the
 * downstream collector.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsCompareTeamTipShownFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManagerImpl
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsCompareTeamTipShownCollector(collector, manager))
    }
}
