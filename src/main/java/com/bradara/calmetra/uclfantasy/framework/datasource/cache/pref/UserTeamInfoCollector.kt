/*
 * Reads the stored user team JSON from each preferences snapshot, deserializes it through the
 * manager's serializer, and forwards the result, or null when nothing is stored.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import kotlinx.coroutines.flow.FlowCollector

class UserTeamInfoCollector<T>(
    private val collector: FlowCollector<UserTeamInfo?>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val gson = (value as Preferences)[manager.userTeamInfoKey] as String?
        val type = object : TypeToken<UserTeamInfo>() {}.type
        val gameDay: UserTeamInfo? =
            if (gson != null) manager.dataSerializer.fromJson(gson, type) as UserTeamInfo? else null
        collector.emit(gameDay)
    }
}
