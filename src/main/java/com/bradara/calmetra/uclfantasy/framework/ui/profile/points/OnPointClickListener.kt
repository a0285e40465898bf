/*
 * Callback for a tapped points entry, identified by its phase and id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum

fun interface OnPointClickListener {
    fun onPointClick(phaseId: FixturePhaseIdEnum, id: Int)
}
