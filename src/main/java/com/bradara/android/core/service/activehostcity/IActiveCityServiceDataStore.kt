package com.bradara.android.core.service.activehostcity

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

/**
 * Where the event companion's active host city is kept, per competition.
 */
interface IActiveCityServiceDataStore {
    fun getCities(competitionId: String): List<EventCompanionCity>

    fun setCity(city: EventCompanionCity?, competitionId: String)
}
