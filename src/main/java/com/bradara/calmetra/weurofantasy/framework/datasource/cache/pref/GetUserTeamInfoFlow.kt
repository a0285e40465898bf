/*
 * Exposes preference snapshots as a flow of nullable UserTeamInfo, where each collect call
 * collects the source once and decodes every snapshot through a new GetUserTeamInfoCollector.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetUserTeamInfoFlow(
    private val flow: Flow<Preferences>,
    private val manager: DataStoreManagerImpl
) : Flow<UserTeamInfo?> {

    override suspend fun collect(collector: FlowCollector<UserTeamInfo?>) {
        flow.collect(GetUserTeamInfoCollector(collector, manager))
    }
}
