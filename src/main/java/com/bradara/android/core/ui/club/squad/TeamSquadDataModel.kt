/*
 * Contract for a team's squad: its player list and a coach that is never null.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.lineup.CoachViewModel
import com.bradara.feature.common.api.competition.models.SquadPlayerDataModel

interface TeamSquadDataModel {
    val players: List<SquadPlayerDataModel>
    val coach: CoachViewModel
}
