/*
 * Maps each Preferences snapshot to the CreateTeamPageNameEnum constant whose name matches the
 * stored string, and emits it downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import kotlinx.coroutines.flow.FlowCollector

class CreateTeamPageEnumCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val dataStoreManager: DataStoreManagerImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preference = value as Preferences
        // Names must match exactly; a missing key or an unknown name yields null, which is still
        // emitted.
        val createTeamPageEnum = CreateTeamPageNameEnum.values()
            .firstOrNull { it.name == preference[dataStoreManager.createTeamPageNameEnumKey] }
        collector.emit(value = createTeamPageEnum)
    }

}
