/*
 * Wraps preference snapshots as a Boolean flow that reports whether the game version differs from
 * the saved one, handing each snapshot to IsAppVersionChangedCollector with the given version.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsAppVersionChangedFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManagerImpl,
    private val gameVersion: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsAppVersionChangedCollector(collector, manager, gameVersion))
    }
}
