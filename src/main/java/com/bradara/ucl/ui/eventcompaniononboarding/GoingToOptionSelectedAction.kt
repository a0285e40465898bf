/*
 * Stores the option the user picked on the going-to step by copying it into the current sub-screen
 * and emitting the resulting state.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity

class GoingToOptionSelectedAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val option: EcSettingsSingleCity.Option,
) {

    suspend fun run() {
        val currentState = viewModel.state.value
        // Nothing happens unless the going-to screen is current, so a pick never lands on another
        // sub-screen.
        val goingTo = currentState.subScreen as? ECOSubScreen.GoingToScreen ?: return

        val newState = goingTo.copy(chosenOption = option).let { currentState.copy(subScreen = it) }
        viewModel.state.emit(newState)
    }
}
