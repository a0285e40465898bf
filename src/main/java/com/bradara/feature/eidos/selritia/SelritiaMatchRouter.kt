package com.bradara.feature.eidos.selritia

/**
 * Routes match navigation events to the view model.
 */
internal class SelritiaMatchRouter(private val viewModel: SelritiaScreenViewModel) {
    /**
     * competitionId and status are passed to openMatch in swapped order.
     */
    operator fun invoke(matchId: String, competitionId: String, status: Int?, caption: String?) {
        viewModel.openMatch(matchId, status, competitionId, caption)
    }
}
