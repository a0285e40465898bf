/*
 * Keeps one hospitality user record as a JSON string under a single key in a Preferences DataStore
 * and exposes it as a flow of the decoded model. Writes go through saveUserData and removals
 * through clearUserData. Each of those also sets the hospitality push-notification flag: on before
 * a save, off before a clear. The add and sync methods read one snapshot with first, act on it,
 * and then save or clear through those two methods.
 */
package com.bradara.feature.hospitality.data.datasource

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class HospitalityLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val pushPreferenceHelper: HospitalityPushPreferenceHelper
) {
    private val Context.dataStore by preferencesDataStore(name = "hospitality_datastore")

    private val userDataKey = stringPreferencesKey(PREF_KEY_USER_DATA)

    fun getUserData(): Flow<HospitalityUserDataModel> =
        context.dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { prefs ->
                prefs[userDataKey]
                    ?.let { jsonString ->
                        try {
                            JsonSerializer.json.decodeFromString<HospitalityUserDataModel?>(jsonString)
                        } catch (e: Exception) {
                            // Unparseable JSON is handled like a missing key and yields the
                            // default model.
                            null
                        }
                    } ?: HospitalityUserDataModel()
            }

    suspend fun saveUserData(data: HospitalityUserDataModel) {
        // The flag is set before the edit, so it stays enabled even if the write below throws.
        pushPreferenceHelper.setHospitalityNotificationsEnabled(true)
        context.dataStore.edit { prefs ->
            val jsonString = Json.encodeToString(data)
            prefs[userDataKey] = jsonString
        }
    }

    suspend fun clearUserData() {
        // The flag is turned off even when nothing is stored, because the removal below only acts
        // if the key exists.
        pushPreferenceHelper.setHospitalityNotificationsEnabled(false)
        context.dataStore.edit { prefs ->
            if (prefs.contains(userDataKey)) {
                prefs.remove(userDataKey)
            }
        }
    }

    /**
     * Brings the stored registration in line with the access code that opened the hub: a
     * registration made under another code no longer stands and is cleared, so the flow starts
     * again at the pass type with the new code. No stored code, or the same one, keeps it.
     */
    suspend fun syncAccessCode(accessCode: String) {
        // first() takes the current value once and then stops collecting the flow.
        val storedCode = getUserData().first().code
        if (storedCode != null && storedCode != accessCode) clearUserData()
    }

    suspend fun addHospitalityMoreOrLessPlayedForMatch(matchId: String) {
        val currentData = getUserData().first()
        // The decoded copy is changed in place and saved whole, which also turns notifications on
        // again.
        currentData.moreorlessGamePlayedMatchIds.add(matchId)
        saveUserData(currentData)
    }

    suspend fun addHospitalityMatchPredictorPlayerForMatch(playerId: String) {
        val currentData = getUserData().first()
        // Same read, change and save cycle as above, applied to the predicted-game collection.
        currentData.predictedGamePlayedMatchIds.add(playerId)
        saveUserData(currentData)
    }

    companion object {
        private const val PREF_KEY_USER_DATA = "PREF_KEY_USER_DATA"
    }
}
