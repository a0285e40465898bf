/*
 * Resolves the user's location for a competition and checks it against host city and host country
 * lists. Callers collect the flow from getCompetitionIdsForLocation, which may first emit a stored
 * location and then one fetched from the API. A fetched location is stored only when it matches a
 * host, together with the matching competition id.
 */
package com.bradara.android.core.rest.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.location.UefaLocationApi
import com.bradara.android.core.api.location.UefaLocationModel
import com.bradara.android.core.data.LocationPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class LocationRepository @Inject internal constructor(
    private val api: UefaLocationApi,
    private val preferences: LocationPreferences
) {
    companion object {
        /**
         * Placeholder location; it is never saved to preferences.
         */
        private val fallbackLocation = UefaLocationModel(
            "FAKE_COUNTRY",
            "FAKE_GEO_REGION",
            "FAKE_REGION_CODE",
            "FAKE_CITY",
            "FAKE_AREA_CODE",
            "FAKE_CONTINENT"
        )
    }

    /**
     * Returns the fetched location only when its city, geo region or country code names a host in
     * either map. A non-host location and an error response both give null, so callers treat them
     * alike.
     */
    private suspend fun fetchEcHostCityLocation(
        ecGroupId: String,
        finalistCityNames: Map<String, List<String>>,
        finalCountryNames: Map<String, List<String>>
    ): UefaLocationModel? {
        return try {
            when (val response = api.loadLocation("application/json")) {
                is NetworkResponse.Success -> {
                    with(preferences) {
                        // If the location is a European Championship host location, store and return it,
                        // otherwise return null.
                        (findCompetitionIdForLocation(response.body, finalistCityNames).isNullOrEmpty()
                                && findCompetitionIdForLocation(response.body, finalCountryNames).isNullOrEmpty()
                                ).let {
                            // Stores the location under the first matching id from the merged
                            // maps, where finalist keys come first and a duplicate key keeps the
                            // final-country list. ecGroupId is used only if that lookup finds
                            // nothing.
                            if (it) null else response.body.also { location ->
                                saveLocation(location, findCompetitionIdForLocation(location, finalistCityNames + finalCountryNames) ?: ecGroupId)
                            }
                        }
                    }
                }
                is NetworkResponse.Error -> {
                    null
                }
            }
        } catch (e: Exception) {
            // Cancellation must propagate so the collecting coroutine stops, instead of being
            // turned into a null result.
            if (e is CancellationException) throw e
            // Any other exception yields null, like an error response.
            null
        }
    }

    /**
     * Matching ignores case and returns the first key, in the map's iteration order, whose list
     * holds the city, geo region or country code. For example, with {"A": ["Paris"], "B": ["FR"]},
     * city "paris" and country "fr", the result is "A". The result is null when nothing matches.
     */
    fun findCompetitionIdForLocation(
        location: UefaLocationModel,
        competitionIdToLocations: Map<String, List<String>>
    ) = competitionIdToLocations.filterValues {
        it.map { cityName -> cityName.lowercase() }.contains(location.city.lowercase()) ||
                it.map { cityName -> cityName.lowercase() }.contains(location.geoRegion.lowercase()) ||
                it.map { cityName -> cityName.lowercase() }.contains(location.countryCode.lowercase())
    }.keys.firstOrNull()

    /**
     * Collectors get zero, one or two values: the stored location for competitionId if it still
     * matches a host, then a freshly fetched host location. A stored location that no longer
     * matches is skipped, but the network is still tried.
     */
    fun getCompetitionIdsForLocation(
        competitionId: String,
        finalistCities: LinkedHashMap<String, List<String>>,
        finalCountryOrCities: LinkedHashMap<String, List<String>>,
    ): Flow<UefaLocationModel> {
        return flow {
            with(preferences) {
                getLocation(competitionId)
            }?.let { cachedLocation ->
                if (! findCompetitionIdForLocation(cachedLocation, finalistCities).isNullOrEmpty()
                    || ! findCompetitionIdForLocation(cachedLocation, finalCountryOrCities).isNullOrEmpty()
                ) {
                    emit(cachedLocation)
                }

                fetchEcHostCityLocation(competitionId, finalistCities, finalCountryOrCities)
                    ?.let { emit(it) }
            } ?: fetchEcHostCityLocation(competitionId, finalistCities, finalCountryOrCities)
                ?.let { emit(it) }
        }
    }
}
