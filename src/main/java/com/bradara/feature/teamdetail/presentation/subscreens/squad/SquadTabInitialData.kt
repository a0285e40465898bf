/*
 * Carries the squad tab's starting data with exactly the fields, names and types of SquadState.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.squad

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel
import com.bradara.feature.common.api.competition.models.TeamSquadDataModel

/**
 * Being a data class, it gets value equality and copy over all seven properties.
 */
data class SquadTabInitialData(
    val playersData: ArrayList<Pair<String, List<ListItemModel>>>,
    val coachData: Pair<String, ListItemModel>?,
    val containsListBPlayer: Boolean,
    val activeCompetitionId: String,
    val competitionModel: CompetitionModel?,
    val teamSquadDataModel: TeamSquadDataModel,
    val placeholder: Int,
)
