/*
 * Holds club detail data: the team, four competition ids, active competitions, round participants
 * and the team's group standings. loadGroupsCompetitons reads the group standings to choose which
 * competition and group to show.
 */
package com.bradara.android.core.ui.club

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel

@StabilityInferred(parameters = 0)
data class ClubDetailState(
    val team: Team,
    val allowedThemeCompetitionId: String,
    val nextCompetitionId: String,
    val previousCompetitionId: String,
    val fallbackCompetitionId: String,
    val activeCompetitions: List<Competition>,
    val competitionsAndRounds: List<RoundParticipants>,
    val teamGroupStandings: ArrayList<GroupStandingUIModel>
)
