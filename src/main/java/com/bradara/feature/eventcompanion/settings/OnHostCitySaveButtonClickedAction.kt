/*
 * Tracks the click, then saves the chosen host city, which may be null, for the competition keyed
 * by cityName. The current pages, or getInitialData() when the state is not a Success, are
 * remapped so that only the matching page gets a fresh host-city section. They are then
 * republished, with a confirmation snackbar only when a city was chosen. Last, a bottom-sheet
 * event is emitted with the stored city read back from settingsConfig, so the save has to come
 * before it.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import com.bradara.feature.eventcompanion.utils.ECStrings

class OnHostCitySaveButtonClickedAction(
    private val city: EventCompanionCity?,
    private val viewModel: EventCompanionSettingsViewModel,
    private val cityName: String
) {

    suspend operator fun invoke() {
        with(viewModel) {

            // Tracking is skipped when city or its English name is null. The lambda's cityName
            // shadows the constructor parameter, so a city whose English name is X gives the
            // location "Select host city - X".
            city?.cityNameENG?.let { cityName ->
                val location = "Select host city - $cityName"
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator",
                        location,
                        "spectator",
                        extraMetadata = mapOf("spectator_interaction" to location)
                    )
                )
            }

            settingsConfig.saveSelectedHostCity(cityName, city)

            val successState = pagesState.value as? UIState.Success<*>
            val data = successState?.data as AllEcSettingsPages? ?: getInitialData()

            val updatedPages = data.pages.map { pageState ->
                if (pageState.competitionId == cityName) {
                    // The option is YES when a city was given and null otherwise, so saving a null
                    // city also resets the selection shown in that section.
                    pageState.copy(
                        hostCity = buildHostCitySection(cityName,
                            hostCityOption = city?.let { EcSettingsSingleCity.Option.YES })
                    )
                } else {
                    pageState
                }
            }

            pagesState.value = UIState.Success(
                AllEcSettingsPages(updatedPages,
                    city?.let {
                        // Built only for a non-null city; otherwise the page list is published
                        // with a null snackbar.
                        SnackbarData(
                            message = ComposeStringBuilder(
                                languageService.resolveTranslation(cityName,
                                    ECStrings.EC_SETTINGS_HOST_CITY_SELECTED)
                            ),
                            duration = SnackbarDuration.MEDIUM
                        )
                    }
                )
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
