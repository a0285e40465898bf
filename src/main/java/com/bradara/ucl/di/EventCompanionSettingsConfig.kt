package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.eventcompanion.settings.ECSettingsConfig
import com.bradara.feature.eventcompanion.settings.UserData
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService

class EventCompanionSettingsConfig(
    private val loginManagerProvider: LoginManagerProvider,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val eventCompanionPreferences: EventCompanionPreferences,
) : ECSettingsConfig {

    /**
     * Reads the login StateFlow's current value without suspending or waiting for an update.
     */
    override fun isLoggedIn(): Boolean {
        return loginManagerProvider.loginState.value
    }

    override fun getUserData(): UserData? {
        var firstName = IdpHelper.getFanGivenName()
        var email = IdpHelper.getCurrentFan()?.email

        // An empty email counts as absent, so it is never passed on as an empty string.
        if (email.isNullOrEmpty()) {
            email = null
        }

        // Returns null only when both name and email are missing, and either one alone still
        // yields UserData. An empty first name is kept as is.
        if (firstName == null && email == null) return null;

        return UserData(
            firstName,
            email
        )
    }

    override fun getSelectedHostCity(competitionId: String): EventCompanionCity? {
        return eventCompanionPreferences.getCity(competitionId)
    }

    /**
     * fetchHostCities is true here so host cities load with the tickets. Saving below passes
     * false.
     */
    override suspend fun loadHostCityTickets() =
        ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
            eventCompanionCityId = eventCompanionActiveCityService.activeCity?.id,
            fetchHostCities = true
        )

    /**
     * Only tickets for upcoming matches in this competition decide the branch. If there are none,
     * or no entry for the competition, setActiveCity handles it.
     */
    override suspend fun saveSelectedHostCity(competitionId: String, hostCity: EventCompanionCity) {
        val tickets = ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
            eventCompanionCityId = eventCompanionActiveCityService.activeCity?.id,
            fetchHostCities = false
        ).data[competitionId]?.filter { it.ticket.match.status == MatchStatusModel.UPCOMING }

        if (tickets.isNullOrEmpty()) {
            eventCompanionActiveCityService.setActiveCity(hostCity, competitionId)
        } else {
            // With upcoming tickets, the city is saved to preferences and then to the active-city
            // datastore, and push channels are refreshed last.
            eventCompanionActiveCityService.preferences.saveCity(hostCity, competitionId)
            eventCompanionActiveCityService.activeCityDatastore.saveActiveCity(hostCity, competitionId)
            eventCompanionActiveCityService.pushChannelManager.updatePushChannelList()
        }
    }
}
