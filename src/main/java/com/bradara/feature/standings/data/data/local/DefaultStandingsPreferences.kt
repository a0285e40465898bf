/*
 * Stores standings settings in two places: one SharedPreferences instance holds the ranking mode,
 * the last page, a boolean flag and a three-state boolean, and a Preferences DataStore holds the
 * selected view type string. The plain properties and non-suspending methods read and write
 * SharedPreferences, and their writes go through apply(). The suspend pair goes through the
 * DataStore: loadStandings reads back what fetchStandings wrote. The flag that clearStandings sets
 * is the value isStandingsAvailable returns.
 */
package com.bradara.feature.standings.data.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.bradara.feature.core.preferences.data.StandingsPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * The delegate is a top-level extension property, so every use in this file reaches the same
 * DataStore for this file name; DataStore allows only one active instance per file.
 */
private val Context.standingsDataStore by preferencesDataStore("league_standings_preference_manager")

class DefaultStandingsPreferences @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences
) : StandingsPreferences {
    companion object {
        private const val PREF_USE_MINERVA_API = "PREF_USE_MINERVA_API"
        private const val PREF_SIMULATOR_INFO_POMPT = "PREF_SIMULATOR_INFO_POMPT"
        private const val PREF_RANKING_MODE_KEY = "PREF_RANKING_MODE_KEY"
        private const val PREF_LAST_SEEN_PAGE = "PREF_LAST_SEEN_PAGE"
        private val STANDINGS_SELECTED_VIEW_TYPE_KEY = stringPreferencesKey("league_standings_selected_view_type")
    }

    // A missing key comes back as null, and orEmpty turns it into "", so callers never see null.
    override var rankingModeKey: String
        get() = sharedPreferences.getString(PREF_RANKING_MODE_KEY, null).orEmpty()
        set(value) = sharedPreferences.edit().putString(PREF_RANKING_MODE_KEY, value).apply()

    // Defaults to 0 until a page has been stored.
    override var lastSeenPage: Int
        get() = sharedPreferences.getInt(PREF_LAST_SEEN_PAGE, 0)
        set(value) = sharedPreferences.edit().putInt(PREF_LAST_SEEN_PAGE, value).apply()

    override fun clearStandings() {
        // Only true is written here, and nothing in this class writes false to this key, so after
        // one call isStandingsAvailable keeps returning true.
        sharedPreferences.edit().putBoolean(PREF_SIMULATOR_INFO_POMPT, true).apply()
    }

    override fun setStandingsExpanded(value: Boolean?) {
        with(sharedPreferences.edit()) {
            if (value != null) {
                putBoolean(PREF_USE_MINERVA_API, value)
            } else {
                // Removing the key rather than storing a default makes getStandingsExpanded return
                // null again, which keeps the third state distinct from true and false.
                remove(PREF_USE_MINERVA_API)
            }
            apply()
        }
    }

    override fun getStandingsExpanded(): Boolean? {
        return if (sharedPreferences.contains(PREF_USE_MINERVA_API)) {
            // The default of true is never used here, because contains has already confirmed that
            // the key exists.
            sharedPreferences.getBoolean(PREF_USE_MINERVA_API, true)
        } else {
            null
        }
    }

    override suspend fun loadStandings(): String? {
        // Read errors fall back to empty preferences; anything else is rethrown
        val preferences = context.standingsDataStore.data
            .catch {
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .first()

        // Gives null when the key was never written or when an IOException replaced the data with
        // empty preferences.
        return preferences[STANDINGS_SELECTED_VIEW_TYPE_KEY]
    }

    override suspend fun fetchStandings(selectedViewType: String) {
        // edit suspends until the new value is persisted, so a loadStandings call made after this
        // returns sees the new value.
        context.standingsDataStore.edit { preferences ->
            preferences[STANDINGS_SELECTED_VIEW_TYPE_KEY] = selectedViewType
        }
    }

    override fun isStandingsAvailable(): Boolean {
        // Stays false until clearStandings has run at least once.
        return sharedPreferences.getBoolean(PREF_SIMULATOR_INFO_POMPT, false)
    }
}
