/*
 * Caches competition structures in memory and in a preferences DataStore, storing one JSON string
 * per competition id. Saving replaces the in-memory list and writes each structure to disk.
 * Reading checks the in-memory list first and only then decodes the stored string. Until the first
 * save in this process, every lookup goes to disk.
 */
package com.bradara.feature.common.api.competition.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.core.utils.serialization.JsonSerializer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import timber.log.Timber

/** The store of the competition structures, one JSON string per competition id. */
private val Context.compStructureDataStore: DataStore<Preferences> by preferencesDataStore(name = "comp_structure_datastore")

@Singleton
class CompStructureLocalDataSource @Inject constructor(@ApplicationContext private val appContext: Context) {

    // Only saveCompetitionStructures sets this, and it stays null until the first save, so earlier
    // lookups skip straight to the disk read.
    private var cachedStructures: List<CompStructureModel>? = null

    fun getCompetitionStructure(competitionId: String): CompStructureModel? {
        // If the saved list has duplicate ids, find returns the first match.
        val memCached = cachedStructures?.find { competitionId == it.competitionId }
        if (memCached != null) {
            return memCached
        }

        return loadDiskCachedCompetitionStructure(competitionId)
    }

    // Blocks the calling thread until the store's first emission is read. Returns null when the id
    // has no entry or its stored string fails to decode.
    fun loadDiskCachedCompetitionStructure(competitionId: String): CompStructureModel? =
        runBlocking {
            // A failing read of the store falls back to empty preferences
            val draw = appContext.compStructureDataStore.data.catch { exception ->
                if (exception is Exception) {
                    emit(emptyPreferences())
                }
            }.first()[stringPreferencesKey(competitionId)]

            return@runBlocking if (draw != null) {
                try {
                    JsonSerializer.json.decodeFromString(CompStructureModel.serializer(), draw)
                } catch (e: Exception) {
                    Timber.e("Error loading Comp Structure from cache: %s", e.message.toString())
                    null
                }
            } else null
        }

    suspend fun saveCompetitionStructures(structures: ArrayList<CompStructureModel>) {
        try {
            // The in-memory list is replaced before any disk write. It therefore holds every
            // structure even if a write throws and the remaining structures are never written.
            cachedStructures = structures
            for (structure in structures) {
                val stringStructure = Json.encodeToString(CompStructureModel.serializer(), structure)
                // Each structure gets its own edit transaction, so a later structure with the same
                // id overwrites the key written for an earlier one.
                appContext.compStructureDataStore.edit {
                    it[stringPreferencesKey(structure.competitionId)] = stringStructure
                }
            }
        } catch (e: Exception) {
            Timber.e("Error saving competition structure to cache: %s", e.message.toString())
        }
    }
}
