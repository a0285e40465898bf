/*
 * Identifies the fixture phase and mdId that the phase carousel scrolls to after new items.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum

data class SelectedPhaseAndMdId(
    val phaseId: FixturePhaseIdEnum,
    val mdId: Int
)
