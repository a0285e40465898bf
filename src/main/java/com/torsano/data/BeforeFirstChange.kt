/*
 * OpenRequest variant for the before-first case that holds the OpenedReason, isSmooth and isSwipe
 * flags, printed by toString under the BeforeFirst label.
 */
package com.torsano.data

import com.torsano.domain.entities.OpenedReason

data class BeforeFirstChange(
    val openedReason: OpenedReason, override val isSmooth: Boolean, val isSwipe: Boolean
) : OpenRequest() {
    override fun toString(): String {
        return "BeforeFirst(openedReason=$openedReason, smooth=$isSmooth, isSwipe=$isSwipe)"
    }
}
