/*
 * Holds the payload for the qualifiers info dialog; every flag defaults to false.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.qualifiers_info

internal data class QualifiersInfoData(
    val slotId: Int,
    val isLateGroups: Boolean = false,
    val isLateKnockout: Boolean = false,
    val showStandings: Boolean = false,
    val points: Int? = null,
)
