/*
 * Wraps the shared preferences DataStore from CoreModule with a blocking read and a
 * fire-and-forget write, and names the keys used for user and quiz data. A put is launched on IO
 * and not awaited, so a get right after it may still see the old value.
 */
package com.bradara.calmetra.quizcore.core.preference

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.bradara.calmetra.quizcore.CoreModule

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class DataStoreManager @Inject constructor() {
    fun <T> get(key: Preferences.Key<T>): T? {
        // Blocks the calling thread until the first snapshot is read on the IO dispatcher, and a
        // missing key yields null.
        return runBlocking {
            withContext(Dispatchers.IO) {
                getDataStore().data.first()
            }
        }[key]
    }

    fun getDataStore(): DataStore<Preferences> = CoreModule.dataStore

    fun <T> put(key: Preferences.Key<T>, value: T?) {
        // Each call launches on a new scope that nothing joins or cancels, so callers cannot learn
        // when the edit finishes or whether it fails.
        CoroutineScope(Dispatchers.IO).launch {
            getDataStore().edit { preferences ->
                value?.let {
                    // A null value removes the key instead of storing it.
                    preferences[key] = value
                } ?: preferences.remove(key)
            }
        }
    }

    companion object {
        val keyUserGuid: Preferences.Key<String> = stringPreferencesKey("userGuid")
        val keyUserSocialId: Preferences.Key<String> = stringPreferencesKey("socialId")
        val keyIsGuestUser: Preferences.Key<Boolean> = booleanPreferencesKey("isGuestUser")
        /**
         * Uses the same name, "attemptId", as keyAttemptId, so both keys read and write one entry.
         */
        val keyDailyQuizAttemptId: Preferences.Key<String> = stringPreferencesKey("attemptId")
        val keyDailyQuizId: Preferences.Key<String> = stringPreferencesKey("gameDayId")
        val keyDailyGameId: Preferences.Key<String> = stringPreferencesKey("gameId")
        val keyQuizGamesPlayer: Preferences.Key<String> = stringPreferencesKey("quizGamesPlayer")
        val keyAttemptId: Preferences.Key<String> = stringPreferencesKey("attemptId")
    }
}
