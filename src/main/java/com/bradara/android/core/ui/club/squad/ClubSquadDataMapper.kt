package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel.FieldPositionModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel

class ClubSquadDataMapper {
    companion object {
        /**
         * Exposed as a static field for Java callers. The order is goalkeeper, defender,
         * midfielder, forward, and anything iterating it keeps that order.
         */
        @JvmField
        val fieldPositions = listOf(
            FieldPositionModel.GOALKEEPER,
            FieldPositionModel.DEFENDER,
            FieldPositionModel.MIDFIELDER,
            FieldPositionModel.FORWARD
        )

        /**
         * A squad player as a list row: a B-list player's name carries the "*" that the squad
         * legend explains; a club's player shows the country (name, else code, else "-"), a
         * national team's player none; the jersey number, when known, is the subtitle.
         */
        fun toListItemModel(player: SquadPlayerDataModel, teamType: TeamType): ListItemModel =
            ListItemModel(
                id = player.id,
                avatarUrl = player.imageUrl.orEmpty(),
                primaryText = if (player.listType == SquadListTypeModel.B_LIST) "${player.name}*" else player.name,
                subtitle = player.jerseyNumber?.toString(),
                secondaryText = when (teamType) {
                    TeamType.CLUB -> player.countryName ?: player.countryCode ?: "-"
                    TeamType.NATIONAL_TEAM -> null
                },
            )
    }
}
