/*
 * Pairs a fixture phase with a match day id as one value.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum

data class SelectedPhaseAndMdId(
    val phaseId: FixturePhaseIdEnum, val mdId: Int
)
