package com.bradara.ucl.helper.idp

import com.bradara.feature.common.datamodels.general.PreferencesTeam

class TeamIdSetPredicate(
    val mode: Int,
    val teamIds: Set<String>,
) : (Any) -> Boolean {

    // Mode 1 receives a PreferencesTeam, every other mode a team id
    override fun invoke(value: Any): Boolean {
        return when (mode) {
            // In mode 1, any value that is not a PreferencesTeam throws ClassCastException. Other
            // modes need a String.
            1 -> teamIds.contains((value as PreferencesTeam).id)
            else -> teamIds.contains(value as String)
        }
    }
}
