/*
 * Turns each Preferences snapshot into optional message-card data by deserializing the stored
 * JSON, and emits the result downstream. Bad stored values are cleared through the shared manager.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageCardDataCollector constructor(
    private val downstream: FlowCollector<NotificationMessageCardPrefManager.MessageCardData?>,
    private val manager: DataStoreManagerImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val jsonString = value[manager.notificationMessageCardData] as String?
        var data: NotificationMessageCardPrefManager.MessageCardData? = null
        // Blank or unparsable stored data is removed and emitted as null
        if (jsonString != null) {
            if (jsonString.isNotBlank()) {
                // A parse failure is caught rather than rethrown, so the flow keeps running and
                // null is emitted.
                try {
                    data = manager.dataSerializer.fromJson(
                        jsonString,
                        NotificationMessageCardPrefManager.MessageCardData::class.java
                    )
                } catch (e: Exception) {
                    // The removal is launched in manager.scope, so this emit does not wait for it
                    // to finish.
                    manager.scope.launch {
                        manager.removeMessageCardData()
                    }
                }
            } else {
                manager.scope.launch {
                    manager.removeMessageCardData()
                }
            }
        }
        // A missing key emits null and launches no removal.
        downstream.emit(data)
    }

}
