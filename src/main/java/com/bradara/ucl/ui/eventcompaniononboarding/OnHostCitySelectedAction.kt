/*
 * Handles a host-city pick by copying the select-host-city sub-screen with the chosen city and
 * emitting a new onboarding state built around it. In that new state, currentCity and the
 * sub-screen's city match.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.EventCompanionOnboardingScreenStateModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen

class OnHostCitySelectedAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val city: EventCompanionCity,
) {

    suspend fun run() {
        val current = viewModel.state.value
        // Ignored unless the select-host-city screen is current, so a pick leaves any other
        // screen's state untouched.
        val selectHostCity = current.subScreen as? ECOSubScreen.SelectHostCityScreen ?: return

        val newSubScreen = selectHostCity.copy(city = city)
        // A fresh state: everything apart from the screen and the city falls back to its defaults
        val newState = EventCompanionOnboardingScreenStateModel(
            subScreen = newSubScreen,
            currentCity = newSubScreen.city,
        )

        viewModel.state.emit(newState)
    }
}
