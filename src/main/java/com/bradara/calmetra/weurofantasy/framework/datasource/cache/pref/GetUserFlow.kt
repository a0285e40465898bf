/*
 * Turns a stream of preference snapshots into a stream of nullable User values by collecting the
 * source through a GetUserCollector created for each collection.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.domain.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUserFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManagerImpl
) : Flow<User?> {

    override suspend fun collect(collector: FlowCollector<User?>) {
        flow.collect(GetUserCollector(collector, manager))
    }
}
