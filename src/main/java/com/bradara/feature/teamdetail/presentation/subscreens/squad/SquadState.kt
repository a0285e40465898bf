package com.bradara.feature.teamdetail.presentation.subscreens.squad

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel

/**
 * Each playersData entry pairs a section title with one item; coachData may be absent entirely or
 * hold a null list.
 */
data class SquadState(
    val playersData: ArrayList<Pair<String, ListItemModel>>,
    val coachData: Pair<String, List<ListItemModel>?>?,
    val containsListBPlayer: Boolean,
    val activeCompetitionId: String,
    val competitionModel: CompetitionModel?,
    val teamSquadDataModel: TeamSquadDataModel,
    val placeholder: Int,
)
