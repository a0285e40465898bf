package com.bradara.feature.uefatv.api.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException
import javax.inject.Singleton
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * This local data source is responsible for handling the uefa tv logic related to the shared preferences.
 *
 * Constructor
 *
 * @param context the application context
 */
@Singleton
class UefaTvPreferencesLocalDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * DataStore allows one active instance per file name, so this class must remain a single
     * instance.
     */
    private val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "uefa_tv_preferences_datastore",
    )

    private val dataStore: DataStore<Preferences>
        get() = context.preferencesDataStore

    /**
     * Sets the key for the language pane.
     */
    suspend fun setShowLanguagePane() {
        // Stores false, so shouldShowLanguagePane returns false from then on.
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(name = KEY_UEFA_TV_PREFERENCES_LANGUAGE_PANE)] = false
        }
    }

    /**
     * Checks if the language pane should be shown.
     *
     * @return true if the language pane should be shown, false otherwise
     */
    suspend fun shouldShowLanguagePane(): Boolean =
        dataStore.data.catch { exception ->
            if (exception is IOException) {
                // A failed read counts as no stored value, so the default true applies and the
                // pane is shown.
                emit(emptyPreferences())
            } else {
                // Errors other than IOException reach the caller.
                throw exception
            }
        }
            .map { preferences ->
                preferences[booleanPreferencesKey(name = KEY_UEFA_TV_PREFERENCES_LANGUAGE_PANE)] ?: true
            }.first()

    companion object {
        private const val KEY_UEFA_TV_PREFERENCES_LANGUAGE_PANE = "uefa_tv_preferences_language_pane"
    }
}
