@file:JvmName("MatchUnitTeamDataKt")

package com.bradara.feature.match.ui.data

/**
 * Returns false for any other BaseMatchUnitTeamData subtype, for a null list, or when the name is
 * absent.
 */
fun BaseMatchUnitTeamData.isInternationalNameIn(internationalNames: List<String>?): Boolean {
    return this is MatchUnitTeamData && internationalNames?.contains(this.internationalName) == true
}
