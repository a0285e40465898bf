/*
 * Backs the event companion settings with the app's login state, fan profile, stored host cities
 * and ticket data. Reads are direct: login comes from the login manager's current value, user data
 * from IdpHelper, and the chosen city from preferences. Saving a city first looks up the user's
 * cached tickets for that competition and keeps only the upcoming ones. With none, it delegates to
 * the active-city service; otherwise it writes preferences and the datastore itself and refreshes
 * the push channels.
 */
package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.activehostcity.ActiveCityServiceDataStorePreferences
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.settings.ECSettingsConfig
import com.bradara.feature.eventcompanion.settings.UserData
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService

class EventCompanionSettingsConfig(
    private val loginManagerProvider: LoginManagerProvider,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val activeCityDatastore: ActiveCityServiceDataStorePreferences,
    private val pushChannelManager: PushChannelManager,
) : ECSettingsConfig {

    /**
     * Reads the current value at call time, without suspending or waiting for a login update.
     */
    override fun isLoggedIn(): Boolean {
        return loginManagerProvider.loginState.value
    }

    /**
     * An empty email counts as missing, so UserData is returned only when a given name or a
     * non-empty email exists. For example, no name and an empty email give null.
     */
    override fun getUserData(): UserData? {
        var firstName = IdpHelper.getFanGivenName()
        var email = IdpHelper.currentFan?.email

        if (email.isNullOrEmpty()) {
            email = null
        }

        if (firstName == null && email == null) return null;

        return UserData(
            firstName,
            email
        )
    }

    /**
     * Read straight from preferences for the competition, with no ticket or login check.
     */
    override fun getSelectedHostCity(competitionId: String): EventCompanionCity? {
        return eventCompanionPreferences.getCity(competitionId)
    }

    /**
     * The signed-in user's tickets, fetched anew here; saving below may read the cache. Without a
     * user (no ID token) there are none.
     */
    override suspend fun loadHostCityTickets(): ECNetworkResponseWrapper<Map<String, List<EventCompanionTicket>>> =
        IdpAuth.getIdToken().getOrNull()?.let {
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(humanToken = it, forceRemoteCall = true)
        } ?: ECNetworkResponseWrapper(emptyMap(), false)

    /**
     * Tickets come from the cache, with no forced remote call. The upcoming list is null or empty
     * when there is no ID token, no data, no entry for the competition, or no ticket whose match
     * has UPCOMING status. Any of these cases sends the city to the active-city service.
     */
    override suspend fun saveSelectedHostCity(competitionId: String, hostCity: EventCompanionCity?) {
        val tickets = IdpAuth.getIdToken().getOrNull()?.let {
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(humanToken = it, forceRemoteCall = false)
        }?.data?.get(competitionId)?.filter { it.ticket.match.status == MatchStatusModel.UPCOMING }

        if (tickets.isNullOrEmpty()) {
            eventCompanionActiveCityService.setActiveCity(hostCity, competitionId)
        } else {
            // With upcoming tickets, the city is saved to preferences and then to the active-city
            // datastore, and push channels are refreshed last.
            // A null city clears the stored one, as in setActiveCity.
            if (hostCity != null) eventCompanionPreferences.saveCity(hostCity, competitionId)
            else eventCompanionPreferences.removeCity(competitionId)
            activeCityDatastore.setCity(hostCity, competitionId)
            pushChannelManager.updatePushChannelList()
        }
    }
}
