/*
 * Keeps one boolean, DISPLAY_SWIPE_UP, in a Preferences DataStore tied to the application context.
 * A read takes the first stored snapshot and treats a missing key as true. hideSwipeUp writes
 * false, and nothing here sets the flag back to true.
 */
package com.bradara.android.videoplayer.source

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

private val Context.dataStore by preferencesDataStore(name = "videos_list_datastore")

@Singleton
class VideosListLocalDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    suspend fun getSwipeUpValue(): Boolean {

        // An IOException while reading becomes empty preferences, so the default applies. Any
        // other exception is rethrown to the caller.
        val preferences = context.dataStore.data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.first()

        // An absent key yields true, so the flag reads as shown until hideSwipeUp has run once.
        return preferences
            .get(booleanPreferencesKey("DISPLAY_SWIPE_UP"))
            ?: true
    }

    suspend fun hideSwipeUp() {
        context.dataStore.edit { preferences ->
            preferences[booleanPreferencesKey("DISPLAY_SWIPE_UP")] = false
        }
    }
}
