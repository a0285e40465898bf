/*
 * OpenRequest variant for the after-last case that records the OpenedReason and isSmooth flag,
 * with a shortened AfterLast label in toString.
 */
package com.torsano.data

import com.torsano.domain.entities.OpenedReason

data class AfterLastChange(val openedReason: OpenedReason, override val isSmooth: Boolean):
    OpenRequest() {
    override fun toString(): String {
        return "AfterLast(openedReason=$openedReason, smooth=$isSmooth)"
    }
}
