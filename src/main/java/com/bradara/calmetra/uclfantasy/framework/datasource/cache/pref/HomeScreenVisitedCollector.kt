package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each emitted [Preferences] to the home screen visited flag and passes it on.
 *
 * @param collector The flow collector to which the flag is passed
 */
class HomeScreenVisitedCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val dataStoreManager: DataStoreManagerImpl
) :
    FlowCollector<T> {
    /**
     * Reads the home screen visited flag from the preferences and emits it,
     * defaulting to false when it is not stored.
     *
     * @param value The new value emitted
     */
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream flow emits anything other than
        // Preferences.
        val preferences = value as Preferences

        // An absent key reads as false, so the screen counts as not visited until the flag is
        // written.
        collector.emit(value = preferences[dataStoreManager.homeScreenVisited] ?: false)
    }
}
