/*
 * Maps a squad player to a list row, with the team type fixed at construction deciding whether a
 * country line appears.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.compose.club.TeamType
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel
import formatting.MemberNotationFormatter

class ClubSquadDataMapperBuilPlayersListForFieldPosition4(val teamType: TeamType) : Function1<SquadPlayerDataModel, ListItemModel> {
    override fun invoke(it: SquadPlayerDataModel): ListItemModel =
        ListItemModel(
            id = it.id,
            imageUrl = it.imageUrl.orEmpty(),
            primaryText = if (it.listType == SquadListTypeModel.B_LIST) {
                // B-list players get their name passed with "*" through the formatter, which marks
                // them apart from regular players.
                MemberNotationFormatter.format(it.name, "*")
            } else {
                it.name
            },
            secondaryText = when (teamType) {
                // Country falls back from name to code to "-", so a club row always has secondary
                // text.
                TeamType.CLUB -> it.countryName ?: it.countryCode ?: "-"
                TeamType.NATIONAL_TEAM -> null
            },
            numberText = it.jerseyNumber?.toString().orEmpty(),
        )
}
