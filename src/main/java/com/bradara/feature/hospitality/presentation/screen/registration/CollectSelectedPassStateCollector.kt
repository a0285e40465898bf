/*
 * Mirrors each pass selection into the registration screen state, enabling Continue and moving on
 * once both a pass type and an access code are set, then asks the view model to update its tool
 * tip.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityRegistrationSelectionDataModel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectSelectedPassStateCollector(
    private val viewModel: HospitalityRegistrationViewModel,
) : FlowCollector<HospitalityRegistrationSelectionDataModel> {

    override suspend fun emit(value: HospitalityRegistrationSelectionDataModel) {
        val code = value.accessCode
        val passType = value.passType

        // Example: a pass type with a null code gives false, so Continue stays off and moveNext is
        // false.
        val selectionComplete = passType != null && code != null
        val currentScreenState = viewModel.registrationState.value
        // Outside Success the emission is ignored, and updateToolTipState is skipped as well.
        val screenState = (currentScreenState as? UIState.Success)?.data ?: return

        viewModel.registrationState.emit(
            UIState.Success(
                screenState.copy(
                    displayToolTip = false,
                    autoFillAccessCode = code,
                    isAccessCodeError = false,
                    isContinueEnabled = selectionComplete,
                    moveNext = selectionComplete,
                )
            )
        )

        viewModel.updateToolTipState()
    }
}
