/*
 * Clears the stored host city for the competition keyed by cityName and refreshes the screen. The
 * matching settings page gets a host-city section with no option, the page list is republished
 * without a snackbar, and a bottom-sheet event carries the stored city read back after clearing.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData

class OnDeleteButtonClickedAction(
    private val viewModel: EventCompanionSettingsViewModel,
    private val cityName: String
) {

    suspend operator fun invoke() {
        with(viewModel) {
            // Clearing first means the getSelectedHostCity read below already reflects the
            // removal.
            settingsConfig.saveSelectedHostCity(cityName, null)

            val successState = pagesState.value as? UIState.Success<*>
            // Falls back to getInitialData() when the pages state is not a Success.
            val data = successState?.data as AllEcSettingsPages? ?: getInitialData()

            val updatedState = data.pages.find { it.competitionId == cityName }
                ?.copy(hostCity = buildHostCitySection(cityName, hostCityOption = null))
            val updatedPages = data.pages.map { if (it.competitionId == cityName) updatedState ?: it else it }

            pagesState.value = UIState.Success(
                AllEcSettingsPages(updatedPages, null)
            )
            bottomSheetData.tryEmit(
                HostCityBottomSheetData(
                    selectedCity = settingsConfig.getSelectedHostCity(cityName),
                    competitionId = cityName
                )
            )
        }
    }

}
