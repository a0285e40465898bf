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

/**
 * Persists the cached OIDC endpoints as one JSON string plus its fetch timestamp, under two
 * preference keys.
 */
class OidcEndpointsDataStore(private val dataStore: DataStore<Preferences>) {

    /** The key used to store the serialized OidcEndpoints object as a single string. */
    private val endpointsJsonKey = stringPreferencesKey("oidcEndpointsJson")

    /** The key used to store the timestamp of when the endpoints cache was fetched. */
    private val fetchedAtKey = longPreferencesKey("oidcEndpointsFetchedAt")

    /**
     * A flow that maps the stored preferences to a nullable OidcEndpointsCache object.
     * It deserializes the stored JSON string back into the OidcEndpoints data class object.
     */
    fun getCache(): Flow<OidcEndpointsCache?> = dataStore.data.map { preferences ->
        val endpointsJson = preferences[endpointsJsonKey]
        // Stored data holding only one of the two keys is treated as no cache.
        val timestamp = preferences[fetchedAtKey]

        // If both the JSON and the timestamp exist, it means a valid cache is stored.
        if (endpointsJson != null && timestamp != null) {
            // Catching here keeps a corrupt or incompatible stored value from ending the flow.
            // Collectors get null, and the entry stays until it is overwritten or cleared.
            try {
                // Deserialize the JSON string into the OidcEndpoints data class object.
                val endpoints = Json.decodeFromString(OidcEndpoints.serializer(), endpointsJson)
                // Return the full cache object with the deserialized data.
                OidcEndpointsCache(endpoints, timestamp)
            } catch (e: Exception) {
                IdpLogger.log(IdpLogger.Category.GENERAL, "Error deserializing OIDC endpoints: ${e.message}", e, LogLevel.ERROR)
                // If deserialization fails, it's treated as a non-existent cache.
                null
            }
        } else {
            // No cache is stored.
            null
        }
    }

    /**
     * Saves the provided OidcEndpointsCache object to the data store.
     * It serializes the OidcEndpoints object into a JSON string to store it.
     * @param cache The cache object to save.
     */
    suspend fun save(cache: OidcEndpointsCache) {
        IdpLogger.log(IdpLogger.Category.GENERAL, "Saving OIDC endpoints cache.", null, LogLevel.DEBUG)
        // Both keys are written in one edit transaction, so a reader never sees new JSON paired
        // with an old timestamp.
        dataStore.edit { preferences ->
            // Serialize the OidcEndpoints object to a JSON string before storing.
            preferences[endpointsJsonKey] = Json.encodeToString(OidcEndpoints.serializer(), cache.endpoints)
            preferences[fetchedAtKey] = cache.timestamp
        }
    }

    /** Removes the stored endpoints cache. */
    suspend fun clear() {
        // Removing both keys in one edit makes getCache emit null from then on.
        dataStore.edit { preferences ->
            preferences.remove(endpointsJsonKey)
            preferences.remove(fetchedAtKey)
        }
    }
}
