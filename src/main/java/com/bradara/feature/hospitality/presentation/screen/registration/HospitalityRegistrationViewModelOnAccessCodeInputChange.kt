package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * Updates the entered access code and selected access code based on user input.
 * 
 * This method handles the business logic for processing access code input:
 * 1. Looks up the input among the known access codes from the current state
 * 2. Updates the selection state with the matched access code data
 * 3. Always clears tooltip display when user modifies input
 * 
 * @param accessCodeInput The raw access code string entered by the user
 */
internal suspend fun updateAccessCodeInput(
    viewModel: HospitalityRegistrationViewModel,
    accessCodeInput: String
) {
    val currentState = viewModel.registrationState.value
    // Input is dropped unless the screen has loaded successfully, because the loaded access codes
    // are the only lookup source.
    if (currentState is UIState.Success<HospitalityPassTypeScreenStateModel>) {
        val data = currentState.data ?: return
        
        // Match input against known access codes
        val entered = data.accessCodes.firstOrNull { it.code == accessCodeInput }
        // Input that matches no code stores null, which clears any code matched earlier.
        viewModel.selectionState.emit(
            viewModel.selectionState.value.copy(accessCode = entered)
        )
        
        // Always clear tooltip on any input change
        viewModel.registrationState.emit(
            UIState.Success(data.copy(displayToolTip = false))
        )
    }
}
