/*
 * Orders squad players by jersey number, ascending; compareValues puts players without a number
 * (null) before numbered ones.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel

class ClubSquadDataMapperBuilPlayersListForFieldPositionSortedBy : Comparator<SquadPlayerDataModel> {
    override fun compare(
        a: SquadPlayerDataModel,
        b: SquadPlayerDataModel
    ): Int = compareValues(a.jerseyNumber, b.jerseyNumber)
}
