/*
 * Holds the pass type registration screen's state as one value: passes, access codes, the
 * preselected pass type and flags for errors, continuing, moving on, auto-fill and the tooltip.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.passtype

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.hospitality.presentation.screen.registration.model.HospitalityAccessCodeDataModel

/**
 * Only isInitiallySelected has a default (true), so every other field must be passed; as a data
 * class, a changed state is made with copy and compared by value.
 */
data class HospitalityPassTypeScreenStateModel(
    val passes: List<*>,
    val initiallySelectedPassType: HospitalityUserDataModel.HospitalityPassDataType?,
    val accessCodes: List<HospitalityAccessCodeDataModel>,
    val isInitiallySelected: Boolean = true,
    val isAccessCodeError: Boolean,
    val isContinueEnabled: Boolean,
    val moveNext: Boolean,
    val autoFillAccessCode: HospitalityAccessCodeDataModel?,
    val displayToolTip: Boolean,
)
