/*
 * Holds what the squad screen renders: player lists each paired with a String, an optional coach
 * row, a B-list flag and competition data.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.compose.club.CompetitionModel
import com.bradara.android.core.component.ui.compose.playerlist.ListItemModel

data class ClubSquadScreenUIState(
    val playersData: List<Pair<String, List<ListItemModel>>>,
    val coachData: Pair<String, ListItemModel>?,
    val containsListBPlayer: Boolean,
    val activeCompetitionId: String,
    val competitionModel: CompetitionModel?
)
