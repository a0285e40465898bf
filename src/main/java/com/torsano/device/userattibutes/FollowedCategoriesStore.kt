/*
 * Keeps the set of followed categories in private SharedPreferences and exposes it as a Flow.
 * Writes read the current set and store a new one. preferenceChanges emits the set first and again
 * whenever that key changes.
 */
package com.torsano.device.userattibutes

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal class FollowedCategoriesStore(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )

    companion object {
        private const val PREFS_NAME = "StorytellerUserAttributesPrefs"
        private const val KEY_USER_FOLLOWED_CATEGORIES = "userFollowedCategories"
    }

    fun addFollowedCategory(category: String) {
        prefs.edit {
            // Reads the committed value, not the pending edit; adding a category that is already
            // present stores the same set.
            val categories = getFollowedCategories()
            putStringSet(KEY_USER_FOLLOWED_CATEGORIES, categories + category)
        }
    }

    fun removeFollowedCategory(category: String) {
        prefs.edit {
            val categories = getFollowedCategories()
            putStringSet(KEY_USER_FOLLOWED_CATEGORIES, categories - category)
        }
    }

    fun getFollowedCategories(): Set<String> {
        return prefs.getStringSet(KEY_USER_FOLLOWED_CATEGORIES, emptySet()) ?: emptySet()
    }

    /** The followed categories now and after each change of them. */
    fun preferenceChanges(): Flow<Set<String>> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null || key == KEY_USER_FOLLOWED_CATEGORIES) trySend(getFollowedCategories())
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Registering before the first send means a change made right after collection starts is
        // not missed.
        send(getFollowedCategories())
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
