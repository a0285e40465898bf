/*
 * Maps a position group to its player list; as a stateless singleton object it can be reused for
 * every group.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel

object ClubSquadDataMapperBuilPlayersListForFieldPosition2 : Function1<FieldPositionGroupDataModel, List<SquadPlayerDataModel>> {
    override fun invoke(it: FieldPositionGroupDataModel) = it.players
}
