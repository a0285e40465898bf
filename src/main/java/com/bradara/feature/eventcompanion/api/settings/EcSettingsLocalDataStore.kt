/*
 * Persists event-companion settings as string entries in one Preferences DataStore: sync
 * timestamps and single-city negative responses are JSON-encoded under per-item keys, and
 * onboarding completion is a JSON list of strings under one shared key. Every read replaces a
 * failed read with empty preferences, so callers get defaults instead of exceptions. The suspend
 * getters take only the current snapshot with first(), while getOnboardingState keeps emitting on
 * each later change.
 */
package com.bradara.feature.eventcompanion.api.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.core.utils.date.DateSerializer
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
public class EcSettingsLocalDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * The delegate caches the DataStore it builds, so each use of this property reuses one store
     * for the file name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "ec_settings_datastore")

    public suspend fun getLastUpdatedTime(keySuffix: String): Date {
        // A missing key yields the current time rather than null; for example, suffix "_news"
        // reads key "ec_sync_key_news".
        return context.dataStore.data
            .catch {
                // Any read failure falls back to empty preferences
                emit(emptyPreferences())
            }.map { preferences ->
                val key = stringPreferencesKey("ec_sync_key$keySuffix")
                val time = preferences[key]
                time?.let { JsonSerializer.json.decodeFromString(DateSerializer, it) }
            }.first() ?: Date()
    }

    public suspend fun saveLastUpdatedTime(keySuffix: String, date: Date) {
        context.dataStore.edit {
            val lastUpdatedTime = stringPreferencesKey("ec_sync_key$keySuffix")
            val encodedDate = Json.encodeToString(DateSerializer, date)
            it[lastUpdatedTime] = encodedDate
        }
    }

    /**
     * The key is the bare competitionId with no prefix, and the result is null when nothing was
     * saved or the read failed.
     */
    public suspend fun getSingleCityNegativeResponse(competitionId: String): SingleCityNegativeResponse? {
        return context.dataStore.data.catch {
            emit(emptyPreferences())
        }.map { preferences ->
            val key = stringPreferencesKey(competitionId)
            val response = preferences[key]
            response?.let {
                JsonSerializer.json.decodeFromString(SingleCityNegativeResponse.serializer(), response)
            }
        }.first()
    }

    /**
     * Saving again for the same competitionId overwrites the earlier response.
     */
    public suspend fun saveSingleCityNegativeResponse(response: SingleCityNegativeResponse) {
        context.dataStore.edit {
            val key = stringPreferencesKey(response.competitionId)
            val encodedResponse = Json.encodeToString(SingleCityNegativeResponse.serializer(), response)
            it[key] = encodedResponse
        }
    }

    /**
     * Emits a fresh list whenever the store changes, and an empty list while the key is absent.
     */
    public fun getOnboardingState(): Flow<List<String>> {
        return context.dataStore.data
            .catch {
                emit(emptyPreferences())
            }.map { preferences ->
                val key = stringPreferencesKey("ec_onboarding_state_key")
                val response = preferences[key]
                response?.let {
                    JsonSerializer.json.decodeFromString<List<String>>(it)
                } ?: emptyList()
            }
    }

    public suspend fun setEventCompanionOnboardingDone(brandId: String, competitionId: String, completed: Boolean) {
        // edit runs this read-modify-write as one transaction, so concurrent calls do not
        // overwrite each other's list changes.
        context.dataStore.edit {
            val key = stringPreferencesKey("ec_onboarding_state_key")
            val existingDoneList = it[key]
            val list = existingDoneList?.let {
                JsonSerializer.json.decodeFromString<List<String>>(it).toMutableList()
            } ?: mutableListOf()
            if (completed) {
                // Entries join the ids with no separator, so brand "b1" and competition "42" give
                // "b142"; adding does not check for an existing entry, so repeated calls store
                // duplicates.
                list.add("$brandId$competitionId")
            } else {
                // removeAll drops every copy of the entry, including duplicates left by repeated
                // adds.
                list.removeAll(listOf("$brandId$competitionId"))
            }
            val encodedData = Json.encodeToString(list)
            it[key] = encodedData
        }
    }

    public suspend fun isEventCompanionOnboardingDone(brandId: String, competitionId: String): Boolean {
        return context.dataStore.data.catch {
            emit(emptyPreferences())
        }.map { preferences ->
            val key = stringPreferencesKey("ec_onboarding_state_key")
            val existingDoneList = preferences[key]
            // A missing list means onboarding was never recorded, so the result falls back to
            // false.
            existingDoneList?.let {
                JsonSerializer.json.decodeFromString<List<String>>(it).toMutableList().contains("$brandId$competitionId")
            }

        }.first() ?: false
    }

    public companion object
}
