/*
 * Shows the chosen single-city option on screen without persisting anything. The current pages, or
 * getInitialData() when the state is not a Success, are copied with the matching page's host-city
 * section rebuilt for that option. Pages with another competitionId are kept as they are, and when
 * none matches the list stays the same. The result is republished with a snackbar only for YES.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarDuration
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.utils.ECStrings

class OnSingleCitySelectedUiAction(
    private val viewModel: EventCompanionSettingsViewModel,
    private val cityName: String,
    private val option: EcSettingsSingleCity.Option
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val successState = pagesState.value as? UIState.Success<*>
            val data = successState?.data as AllEcSettingsPages? ?: getInitialData()

            val updatedState = data.pages.find { it.competitionId == cityName }
                ?.copy(hostCity = buildHostCitySection(cityName, option))
            val updatedPages = data.pages.map { if (it.competitionId == cityName) updatedState ?: it else it }

            pagesState.value = UIState.Success(
                AllEcSettingsPages(updatedPages,
                    if(option == EcSettingsSingleCity.Option.YES) {
                        SnackbarData(
                            message = ComposeStringBuilder(
                                languageService.resolveTranslation(
                                    cityName,
                                    ECStrings.EC_SETTINGS_HOST_CITY_SELECTED
                                )
                            ),
                            duration = SnackbarDuration.MEDIUM
                        )
                    } else {
                        null
                    }
                )
            )
        }
    }

}
