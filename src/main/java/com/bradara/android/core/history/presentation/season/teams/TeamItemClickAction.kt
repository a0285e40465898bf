package com.bradara.android.core.history.presentation.season.teams

import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl

// Opens the team detail; without a team competition the current one is used.
class TeamItemClickAction(
    val viewModel: HistorySeasonTeamsViewModel,
    val team: TeamDataModelImpl
) : Function0<Unit> {
    /**
     * When the team has no competitionId, the current competition is read at click time, not when
     * this action was created.
     */
    override fun invoke() {
        val teamId = team.id
        val competitionId = team.competitionId
        viewModel.teamDetailOpener.openTeamDetail(
            teamId,
            competitionId
                ?: viewModel.competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
        )
    }
}
