package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.model.EventCompanionTicket

/**
 * What the event companion settings screen asks of the app (its EventCompanionSettingsConfig): the
 * login state and user, the host city chosen per competition (null clears it), and the tickets by competition id.
 */
interface ECSettingsConfig {
    fun isLoggedIn(): Boolean

    fun getUserData(): UserData?

    fun getSelectedHostCity(competitionId: String): EventCompanionCity?

    suspend fun loadHostCityTickets(): ECNetworkResponseWrapper<Map<String, List<EventCompanionTicket>>>

    suspend fun saveSelectedHostCity(competitionId: String, hostCity: EventCompanionCity?)
}
