/*
 * Pushes the followed categories into a producer's channel, once at start and again after each
 * preference change.
 */
package com.torsano.device.userattibutes

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class PreferenceChangesProducer(
    private val store: FollowedCategoriesStore,
) {
    /**
     * Must run inside a ProducerScope such as callbackFlow; unlike preferenceChanges, it resends
     * on a change to any key in that file.
     */
    suspend fun ProducerScope<Set<String>>.produce() {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            trySend(store.getFollowedCategories())
        }
        store.prefs.registerOnSharedPreferenceChangeListener(listener)

        // Trigger initial value
        trySend(store.getFollowedCategories())

        awaitClose {
            // Clean up when there are no more observers
            store.prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
