/*
 * Maps each DataStore preferences snapshot to whether the notification popup has been shown, by
 * wrapping the downstream collector in one that reads that flag.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationPopupShownFlow(private val stream: Flow<Preferences>, private val dataStoreManager: DataStoreManagerImpl): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stream.collect(NotificationPopupShownCollector(collector, dataStoreManager))
    }
}

class NotificationPopupShownCollector(private val collector: FlowCollector<Boolean>,
                                       private val dataStoreManager: DataStoreManagerImpl
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset flag reads as false, so the popup counts as not yet shown until the key is
        // written.
        collector.emit(value[dataStoreManager.notificationPopupShownKey] ?: false)
    }
}
