/*
 * Persists one cached Fan and its timestamp in a Preferences DataStore, under two keys that are
 * written and removed together. The Fan is stored as a JSON string and decoded again on every
 * read. Each save or clear runs as a single edit, so both keys change in one transaction.
 */
package com.bradara.idp.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.LogLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

internal class FanDataStore(private val dataStore: DataStore<Preferences>) {

    /**
     * Emits a FanCache only when both keys are present; if either one is missing, the emission is
     * null, so a partial entry counts as absent.
     */
    fun getFanCache(): Flow<FanCache?> = dataStore.data.map { prefs ->
        val json = prefs[fanJsonKey]
        val timestamp = prefs[timestampKey]
        if (json != null && timestamp != null) {
            try {
                val fan = Json.decodeFromString<Fan>(json)
                FanCache(fan, timestamp)
            } catch (e: Exception) {
                IdpLogger.log(IdpLogger.Category.GENERAL, "Error deserializing FanCache: ${e.message}", e, LogLevel.ERROR)
                null
            }
        } else null
    }

    private val fanJsonKey = stringPreferencesKey("fanJson")
    private val timestampKey = longPreferencesKey("timestamp")

    suspend fun saveFanCache(fanCache: FanCache) {
        IdpLogger.log(IdpLogger.Category.GENERAL, "Saving fan data to cache.", null, LogLevel.DEBUG)
        // Encoding runs inside the edit block, so if it throws, neither key is written.
        dataStore.edit { prefs ->
            val json = Json.encodeToString(fanCache.fan)
            prefs[fanJsonKey] = json
            prefs[timestampKey] = fanCache.timestamp
        }
    }

    suspend fun clearFanCache() {
        IdpLogger.log(IdpLogger.Category.GENERAL, "Clearing fan data cache.", null, LogLevel.DEBUG)
        dataStore.edit { prefs ->
            prefs.remove(fanJsonKey)
            prefs.remove(timestampKey)
        }
    }
}
