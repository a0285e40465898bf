/*
 * Reads the saved team info string from each preference snapshot, turns it into a UserTeamInfo and
 * passes the result downstream.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import kotlinx.coroutines.flow.FlowCollector

class GetUserTeamInfoCollector(
    private val collector: FlowCollector<UserTeamInfo?>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val userTeamInfoString = value[manager.userTeamInfoKey]
        val token = UserTeamInfoTypeToken()
        // The let skips deserialization when the key is absent, so a snapshot with no saved entry
        // yields null instead of failing.
        val userTeamInfo: UserTeamInfo? =
            userTeamInfoString?.let { manager.dataSerializer.fromJson(it, token.type) }
        collector.emit(userTeamInfo)
    }
}
