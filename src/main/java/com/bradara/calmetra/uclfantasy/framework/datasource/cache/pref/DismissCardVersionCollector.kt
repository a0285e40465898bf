/*
 * Decodes a JSON string map from preferences and emits the entry stored under the constructor's
 * key, or an empty string when the map is absent or empty or lacks that key.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DismissCardVersionCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val dataStoreManager: DataStoreManagerImpl,
    private val key:String
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences

        // Decoding runs only when the stored string is non-null, so the !! here cannot throw.
        val savedHashMap =
            if (preferences[dataStoreManager.dismissibleCardVisibility] != null) dataStoreManager.dataSerializer.fromJson(
                preferences[dataStoreManager.dismissibleCardVisibility]!!,
                dataStoreManager.stringMapType
            ) as Map<String, String> else null

        val outputMap:HashMap<String,String>? =  if ( !savedHashMap.isNullOrEmpty())
        {
            val map = HashMap<String,String>()
            map.putAll(savedHashMap)
            map
        }
        else null
        // Example: with the stored map {a: 1}, key a emits "1" and key b emits "".
        val value = outputMap?.get(key)?:""
        collector.emit(value = value)
    }
}
