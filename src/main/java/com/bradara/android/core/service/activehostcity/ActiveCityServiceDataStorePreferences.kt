/*
 * Keeps one chosen host city per competition in EventCompanionPreferences, storing it as a city
 * list of at most one element.
 */
package com.bradara.android.core.service.activehostcity

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.preferences.data.EventCompanionPreferences

class ActiveCityServiceDataStorePreferences(
    private val preferences: EventCompanionPreferences,
) : IActiveCityServiceDataStore {
    override fun getCities(competitionId: String): List<EventCompanionCity> {
        // orEmpty turns a missing stored value into an empty list.
        return preferences.getCities(competitionId).orEmpty()
    }

    override fun setCity(
        city: EventCompanionCity?,
        competitionId: String,
    ) {
        // A city is saved as a one-element list and null as an empty list, so clearing also writes
        // a value for the competition.
        if (city != null) {
            preferences.saveCities(competitionId, listOf(city))
        } else {
            preferences.saveCities(competitionId, listOf())
        }
    }
}
