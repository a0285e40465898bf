/*
 * Handles a city pick. It emits the new selected city and its festivals article id, then decides
 * whether to offer a snackbar that leads to settings to save the city. The snackbar is built only
 * when the city is not already in myCities and EC settings are enabled. Its wording depends on
 * whether a default host city is already stored. The snackbar data, possibly null, goes out in a
 * second emit, and the current page is then selected again.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.createDefaultCitySwitcherItem
import kotlinx.coroutines.launch

suspend fun onCitySelected(viewModel: EventCompanionScreenViewModel, city: EventCompanionCity) {
    with(viewModel) {
        val festivalsArticleId = getFestivalsArticleId(city)
        uiState.emit(
            uiState.value.copy(
                selectedCity = createDefaultCitySwitcherItem(city),
                festivalsArticleId = festivalsArticleId,
            ),
        )
        // A null result is still emitted below, so it clears any snackbar left from an earlier
        // city switch.
        val wantsToSaveCitySnackbarData: SnackbarData? = run {
            // Saved cities are matched by id, not by object equality.
            val isCitySaved = uiState.value.myCities.any { it.eventCompanionCity.id == city.id }
            val snackbarData = if (isCitySaved || !isEcSettingsEnabled()) {
                null
            } else {
                val message = if (preferences.getDefaultHostCity(competitionId) != null) {
                    languageService.resolveTranslation(competitionId, ECStrings.WANT_TO_SAVE_ANOTHER_HOST_CITY)
                } else {
                    languageService.resolveTranslation(competitionId, ECStrings.WANT_TO_PICK_DEFAULT_HOST_CITY)
                }
                SnackbarData(
                    message =
                        ComposeStringBuilder(
                            message,
                        ),
                    action =
                        languageService.resolveTranslation(competitionId, ECStrings.GO_TO_SETTINGS).let {
                            SnackbarData.Action(
                                text = ComposeStringBuilder(it),
                                onActionClick = {
                                    viewModel.viewModelScope.launch {
                                        // Navigation is launched on viewModelScope only when the
                                        // action is clicked, not when the snackbar is built.
                                        viewModel.eventCompanionNavigator.navigateToSettings()
                                    }
                                },
                            )
                        },
                )
            }
            snackbarData
        }

        uiState.emit(
            uiState.value.copy(
                citySwitchSnackBarData = wantsToSaveCitySnackbarData,
            ),
        )
        // Selecting the same index again runs selectPage against the state that now holds the new
        // city.
        selectPage(uiState.value.selectedPageIndex)
    }
}
