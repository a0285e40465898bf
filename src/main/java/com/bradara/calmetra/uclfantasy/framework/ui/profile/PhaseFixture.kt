/*
 * Groups a phase's FixtureItem list under its FixturePhaseIdEnum id and display name; equality and
 * copy come from the data class.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem

data class PhaseFixture(
    val phaseId: FixturePhaseIdEnum,
    val phaseName: String,
    val phaseFixtures: List<FixtureItem>,
)
