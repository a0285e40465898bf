package com.bradara.feature.teamdetail.presentation.subscreens.squad

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel

/**
 * Each playersData entry pairs a field position's title with its players; coachData pairs the
 * coach's role with the coach, and is absent when the squad has no coach.
 */
data class SquadState(
    val playersData: ArrayList<Pair<String, List<ListItemModel>>>,
    val coachData: Pair<String, ListItemModel>?,
    val containsListBPlayer: Boolean,
    val activeCompetitionId: String,
    val competitionModel: CompetitionModel?,
    val teamSquadDataModel: TeamSquadDataModel,
    val placeholder: Int,
)
