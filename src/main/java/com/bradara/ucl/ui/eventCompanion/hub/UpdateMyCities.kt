/*
 * Rebuilds myCities and translations in uiState from the active city's tickets and the collected
 * cities. Tickets are fetched for all EC competitions with predictions off, then picked by
 * competitionId. A missing entry gives an empty list. Each city becomes a switcher item, marked as
 * selected for today when its id matches the collected selected city.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.createCitySwitcherItem
import com.bradara.feature.eventcompanion.utils.createEventCompanionTranslations
import kotlinx.coroutines.flow.update

suspend fun updateMyCities(viewModel: EventCompanionScreenViewModel) {
    with(viewModel) {
        val toggles = activeCityService.activeCity
        val ticketsMap =
            ticketsAndBenefitsRepository.getTicketsForAllEcCompetitions(
                env = toggles?.id,
                predictionsEnabled = false,
            )
        val tickets = ticketsMap.data[competitionId].orEmpty()
        val (cities, selectedCity) = collectCities()
        // update applies the copy atomically to the current state rather than to an earlier
        // snapshot.
        uiState.update {
            it.copy(
                myCities =
                    cities.mapNotNull { city ->
                        with(languageService) {
                            val isSelectedForToday = city.id == selectedCity?.id
                            // Both labels are resolved again for every city in the loop.
                            val yourHostCity = resolveTranslation(competitionId, ECStrings.YOUR_HOST_CITY)
                            val yourMatchLabel = resolveTranslation(competitionId, ECStrings.YOUR_NEXT_MATCH)
                            createCitySwitcherItem(
                                city,
                                tickets,
                                true,
                                isSelectedForToday,
                                yourHostCity,
                                yourMatchLabel,
                            )
                        }
                    },
                translations = languageService.createEventCompanionTranslations(competitionId, cities.isNotEmpty()),
            )
        }
    }
}
