/*
 * Groups the pass type, access code and match chosen during registration, each null until set.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.model

import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel
import com.bradara.feature.match.api.model.Match

data class HospitalityRegistrationSelectionDataModel(
    val passType: HospitalityUserDataModel.HospitalityPassDataType?,
    val accessCode: HospitalityAccessCodeDataModel?,
    val match: Match?
)
