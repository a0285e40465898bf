/*
 * Declares storage of event companion cities, city lists and post counts, each addressed by a
 * caller-supplied preference key.
 */
package com.bradara.feature.core.preferences.data

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.common.datamodels.eventcompanion.PreferencesCityAndPostCount

interface EventCompanionPreferences {

    fun clearCity(preferenceKey: String)

    fun removeCities(preferenceKey: String)

    fun getCityAndPostCount(preferenceKey: String): PreferencesCityAndPostCount?

    fun removeCity(preferenceKey: String)

    fun getCities(preferenceKey: String): List<EventCompanionCity>?

    fun saveCity(city: EventCompanionCity, preferenceKey: String)

    fun getCity(preferenceKey: String): EventCompanionCity?

    fun savePostCount(count: Int, preferenceKey: String)

    fun hasSavedCity(preferenceKey: String): Boolean

    fun saveCities(preferenceKey: String, cities: List<EventCompanionCity>)

    /**
     * This check takes a city request number instead of a preference key.
     */
    fun isCityPreferred(cityNumberOfRequest: String): Boolean

    fun getPostCount(preferenceKey: String): Int

    /**
     * An empty companion object lets callers attach extension members to the interface name.
     */
    companion object
}
