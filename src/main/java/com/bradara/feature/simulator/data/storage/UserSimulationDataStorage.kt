/*
 * Persists user simulations in a preferences DataStore as one string set and reads them back as a
 * map from id to a pair of ints. storeLocally writes the set, getSimulations parses it through
 * getDataStoreForKey, and getSimulation picks one id out of that parsed map.
 */
package com.bradara.feature.simulator.data.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

// One DataStore per file name, so it is declared once at file level.
private val Context.dataStore by preferencesDataStore(name = "user_simulations")

private val simulationsKey = stringSetPreferencesKey("simulations")

@Singleton
class UserSimulationDataStorage(
    val context: Context,
) {
    // Reads and parses the whole stored set on every call, and returns null when the id is absent.
    suspend fun getSimulation(simulationId: String) = getSimulations()[simulationId]

    // Each stored entry has the form "id,first,second".
    suspend fun getSimulations() =
        getDataStoreForKey(simulationsKey)?.associate {
            val values = it.split(",")
            values[0] to Pair(values[1].toInt(), values[2].toInt())
        }?.toMutableMap() ?: mutableMapOf()

    suspend fun storeLocally(simulations: LinkedHashMap<String, Pair<Int, Int>>) {
        // The new set replaces the stored one, so any id left out of the map is removed from
        // storage.
        val entries = simulations.map {
            "${it.key},${it.value.first},${it.value.second}"
        }.toSet()
        context.dataStore.edit { preferences ->
            preferences[simulationsKey] = entries
        }
    }

    suspend fun <T> getDataStoreForKey(key: Preferences.Key<T>) = context.dataStore.data.catch {
        // A failed read yields empty preferences, so getSimulations returns an empty map instead
        // of throwing.
        emit(emptyPreferences())
    }.firstOrNull()?.get(key)
}
