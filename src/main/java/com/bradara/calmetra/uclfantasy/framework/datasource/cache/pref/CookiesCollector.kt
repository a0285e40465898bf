package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that maps each emitted [Preferences] to the stored cookies and passes them on.
 *
 * @param collector The flow collector to which the cookies are passed
 */
class CookiesCollector<T>(private val collector: FlowCollector<Any?>, private val dataStoreManager: DataStoreManagerImpl) :
    FlowCollector<T> {
    /**
     * Reads the stored cookies from the preferences and emits them as a [HashSet],
     * or null when none are stored.
     *
     * @param value The new value emitted
     */
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream flow emits anything other than
        // Preferences.
        val preferences = value as Preferences
        // Emits null, not an empty set, when no cookies are stored.
        collector.emit(value = preferences[dataStoreManager.cookiesKey]?.toHashSet())
    }
}
