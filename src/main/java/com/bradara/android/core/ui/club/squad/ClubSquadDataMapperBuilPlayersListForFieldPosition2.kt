package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel
import com.bradara.android.core.ui.club.squad.data.SquadPlayerDataModel

object ClubSquadDataMapperBuilPlayersListForFieldPosition2 : Function1<FieldPositionGroupDataModel, List<SquadPlayerDataModel>> {
    /**
     * Returns the group's own player list, for example when flattening groups into one list.
     */
    override fun invoke(it: FieldPositionGroupDataModel) = it.players
}
