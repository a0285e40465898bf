/*
 * Turns two view-model methods into plain (String) -> Unit callbacks: a team click passes the team
 * id to onTeamSelected, and search input passes the query to onSearchQueryChanged.
 */
package com.bradara.feature.draw.result

sealed class DrawResultInputCallback(
    protected val viewModel: IDrawResultViewModel
) : Function1<String, Unit> {

    class TeamClickAction(viewModel: IDrawResultViewModel) :
        DrawResultInputCallback(viewModel) {
        override fun invoke(teamId: String) {
            viewModel.onTeamSelected(teamId)
        }
    }

    class QueryInputAction(viewModel: IDrawResultViewModel) :
        DrawResultInputCallback(viewModel) {
        override fun invoke(query: String) {
            viewModel.onSearchQueryChanged(query)
        }
    }
}
