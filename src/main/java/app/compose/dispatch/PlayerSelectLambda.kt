/*
 * Adapts LineUpViewModel.openPlayerDetail to a three-string function; for every kind it reorders
 * the arguments so teamId comes first, followed by playerId and matchId.
 */
package app.compose.dispatch

import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel

public class PlayerSelectLambda(public val viewModel: LineUpViewModel, public val kind: Int) : Function3<String, String, String, Unit> {
    override fun invoke(playerId: String, matchId: String, teamId: String) {
        when (kind) {
            0 -> viewModel.openPlayerDetail(teamId, playerId, matchId)
            else -> viewModel.openPlayerDetail(teamId, playerId, matchId)
        }
    }
}
