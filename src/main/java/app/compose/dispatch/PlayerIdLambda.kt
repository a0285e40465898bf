/*
 * Wraps a LineUpViewModel as a one-argument function that passes a player id to getPlayerEvents
 * and returns its result; every kind value, 0 to 3 or any other, takes that same call.
 */
package app.compose.dispatch

import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel

public class PlayerIdLambda(public val viewModel: LineUpViewModel, public val kind: Int) : Function1<String, Any?> {
    override fun invoke(playerId: String): Any? = when (kind) {
        0 -> viewModel.getPlayerEvents(playerId)
        1 -> viewModel.getPlayerEvents(playerId)
        2 -> viewModel.getPlayerEvents(playerId)
        3 -> viewModel.getPlayerEvents(playerId)
        else -> viewModel.getPlayerEvents(playerId)
    }
}
