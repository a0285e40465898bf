/*
 * Turns each DataStore preferences snapshot into notification message card data decoded from the
 * JSON under one key. Collecting this flow collects the upstream stream through a collector that
 * decodes every snapshot, so each upstream emission yields one decoded value downstream, and that
 * value may be null.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageCardDataFlow(
    private val stream: Flow<Preferences>,
    private val dataStoreManager: DataStoreManagerImpl
) : Flow<NotificationMessageCardPrefManager.MessageCardData?> {
    override suspend fun collect(collector: FlowCollector<NotificationMessageCardPrefManager.MessageCardData?>) {
        stream.collect(MessageCardDataCollector(collector, dataStoreManager))
    }
}

class MessageCardDataCollector(
    private val collector: FlowCollector<NotificationMessageCardPrefManager.MessageCardData?>,
    private val dataStoreManager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key gives a null string, which is passed to fromJson without any fallback.
        val data = dataStoreManager.dataSerializer.fromJson<NotificationMessageCardPrefManager.MessageCardData>(
            value[dataStoreManager.notificationMessageCardData],
            NotificationMessageCardPrefManager.MessageCardData::class.java
        )

        collector.emit(data)
    }
}
