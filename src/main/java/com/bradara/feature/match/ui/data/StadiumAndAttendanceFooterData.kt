/*
 * A footer with no state of its own: every instance equals every other, which matches the constant
 * hash of 0 and the fixed text.
 */
package com.bradara.feature.match.ui.data

class StadiumAndAttendanceFooterData: BaseMatchUnitFooterData() {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is StadiumAndAttendanceFooterData -> false
        else -> true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "StadiumAndAttendanceFooterData(stadium=null, attendance=null)"
}
