/*
 * After a wait, sets the pass-type screen's continue flag from whether a pass type is selected at
 * that moment.
 */
package com.bradara.feature.hospitality.presentation.screen.registration

import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel

import kotlinx.coroutines.delay

internal suspend fun HospitalityRegistrationViewModel.updateToolTipState() {
    delay(800L)

    // This read happens after the delay, so the latest state is the one copied; a non-Success
    // state emits nothing.
    val current = (registrationState.value as? UIState.Success<HospitalityPassTypeScreenStateModel>)?.data ?: return

    registrationState.emit(
        UIState.Success(
            current.copy(
                isContinueEnabled = selectionState.value.passType != null,
            ),
        ),
    )
}
