package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.activehostcity.ActiveCityServiceDataStorePreferences
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.idp.auth.IdpAuth
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.Lazy
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class EventCompanionActiveCityService @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
    private val activeCityLocalDatastore: ActiveCityServiceDataStorePreferences,
    private val eventCompanionPreferences: EventCompanionPreferences,
    private val pushChannelManager: PushChannelManager,
    private val earliersFinalProvider: Lazy<EventCompanionEarliersFinal>,
    private val settingsHelperV2: Lazy<SettingsHelperV2>,
) {

    var activeCity: EventCompanionCity? = null
        internal set

    /**
     * Filled asynchronously, in ticket start-date order, and may hold null cities.
     */
    val allTicketCities = mutableListOf<EventCompanionCity?>()
    val upcomingTicketCities = mutableListOf<EventCompanionCity?>()

    private val refreshMutex = Mutex()

    init {
        coroutineScope.launch {
            // Refresh the active city whenever the login state changes
            IdpHelper.loginState.collectLatest {
                // Each update launches its own coroutine in coroutineScope, so collectLatest does
                // not cancel a load that has already started.
                refreshActiveCity(Calendar.getInstance().time)
            }
        }
        // Do it immediately at the init stage
        refreshActiveCity(Calendar.getInstance().time)
    }

    /**
     * Check the active city. This digs through ticket data to find the correct active city.
     */
    fun refreshActiveCity(currentDate: Date) {
        // Load the ticket info and pick the active city
        coroutineScope.launch {
            refreshMutex.withLock {
                // These are cleared when the load starts. Until the load refills them,
                // readers see empty lists and getCityForCompetition falls back to stored cities.
                allTicketCities.clear()
                upcomingTicketCities.clear()
                // This stays null while loading, and also if any step below throws, because
                // the failure is only logged.
                activeCity = null
                runCatching {
                    if (IdpAuth.isFanLoggedIn()) {
                        val result = ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(IdpAuth.getIdToken().getOrThrow(), false).data.values
                            .flatten()
                            .sortedBy { it.ticket.match.matchDate }
                        result.forEach {
                            allTicketCities.add(it.city)
                        }

                        // Add 14 hours to the ticket start date so that tickets stay upcoming for a while after the start
                        result
                            .forEach {
                                // 50400000 ms is 14 hours. A ticket starting at 18:00 counts as
                                // upcoming until 08:00 the next day, and no longer at exactly that
                                // moment.
                                if (it.ticket.match.matchDate.time + 50400000L > currentDate.time
                                ) {
                                    upcomingTicketCities.add(it.city)
                                }
                            }
                    }
                    // Prefer the first upcoming ticket city, then the city of the earliest final, then any configured city
                    val city = upcomingTicketCities.firstOrNull()
                        ?: earliersFinalProvider.get().getCompetitionIdForEarliestFinal()?.let { competition ->
                            eventCompanionPreferences.getCity(competition)
                        }
                        ?: settingsHelperV2.get().getAllowedCompetitionIds().flatMap { comp ->
                            activeCityLocalDatastore.getCities(comp)
                        }.firstOrNull()
                    Timber.d("EC Active City: ${city}")
                    activeCity = city
                }.onFailure { Timber.e(it, "EC Active City refresh failed") }
            }
        }
        // This runs without waiting for the launched load to set activeCity.
        pushChannelManager.updatePushChannelList()
    }

    /**
     * Dedupes the upcoming cities by id, keeping the first one, which has the earliest start. All
     * null cities share one key. Falls back to stored cities when none match.
     */
    fun getCityForCompetition(competitionId: String): List<EventCompanionCity?> {
        val keys = HashSet<String?>()

        val uniqueCityList = ArrayList<EventCompanionCity?>()
        upcomingTicketCities.forEach {
            if (keys.add(it?.id)) {
                uniqueCityList.add(it)
            }
        }

        val results = mutableListOf<EventCompanionCity?>()
        uniqueCityList.forEach {
            if (it?.competitionId == competitionId) {
                results.add(it)
            }
        }
        if (results.isEmpty()) {
            return activeCityLocalDatastore.getCities(competitionId)
        }
        return results
    }

    /**
     * At most one city per allowed competition, in the configured order. Competitions without a
     * city are skipped.
     */
    fun getActiveCities(): ArrayList<EventCompanionCity> {
        val newList = ArrayList<EventCompanionCity>()
        settingsHelperV2.get().getAllowedCompetitionIds().forEach { competition ->
            getCityForCompetition(competition).firstOrNull()?.let { city ->
                newList.add(city)
            }
        }
        return newList
    }

    // Competition ids of the active cities, in the configured order
    fun getCompetitionIds(): ArrayList<String> =
        getActiveCities().let { cities -> cities.mapTo(ArrayList(cities.size)) { it.competitionId } }

    /**
     * Both stores are written before the in-memory city and push channels are updated.
     */
    fun setActiveCity(city: EventCompanionCity?, competitionId: String) {
        // A null city clears the stored one.
        if (city != null) eventCompanionPreferences.saveCity(city, competitionId)
        else eventCompanionPreferences.removeCity(competitionId)
        activeCityLocalDatastore.setCity(city, competitionId)
        activeCity = city
        pushChannelManager.updatePushChannelList()
    }
}
