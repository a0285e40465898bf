/*
 * Adapts a Preferences flow into notification popup user data. Each snapshot's stored JSON is
 * deserialized by the manager's dataSerializer and passed downstream.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import kotlinx.coroutines.flow.FlowCollector

class NotificationShownUserDataCollector constructor(
    private val downstream: FlowCollector<PreferenceManager.NotificationPopupUserData?>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    /**
     * There is no blank check or catch here, so any exception from fromJson propagates out of emit
     * into the collecting flow.
     */
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            manager.dataSerializer.fromJson(
                value[manager.notificationPopupShownUseDataKey] as String?,
                PreferenceManager.NotificationPopupUserData::class.java
            )
        )
    }

}
