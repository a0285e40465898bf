/*
 * Records the chosen pass type in selectionState. Then, only when registrationState holds a
 * Success with non-null data, it re-emits that data with isAccessCodeError cleared. In any other
 * state only the selection changes.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

/**
 * Sets the selected pass type in the registration flow.
 *
 * @param passType The selected hospitality pass type
 */
internal suspend fun selectPassType(
    viewModel: HospitalityRegistrationViewModel,
    passType: HospitalityPassDataType
) {
    viewModel.selectionState.emit(
        viewModel.selectionState.value.copy(passType = passType)
    )
    (viewModel.registrationState.value as? UIState.Success<HospitalityPassTypeScreenStateModel>)?.data?.run {
        viewModel.registrationState.emit(UIState.Success(copy(isAccessCodeError = false)))
    }
}
