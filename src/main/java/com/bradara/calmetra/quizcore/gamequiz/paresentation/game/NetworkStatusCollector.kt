/*
 * Turns each connectivity value from a flow into network-state events on the quiz view model. A
 * lost connection reports Unavailable with a message key. Regaining it after an outage reports
 * Available with that key, then after one second skips the question if its countdown has run out.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStatusCollector(
    private val viewModel: QuizViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            viewModel.setEvent(
                QuizContractor.Event.NetworkState(
                    NetworkStatus.Unavailable,
                    "no_internet_connection_message",
                ),
            )
            return
        } else if (viewModel.uiState.networkStatus == NetworkStatus.Unavailable) {
            viewModel.setEvent(
                QuizContractor.Event.NetworkState(
                    NetworkStatus.Available,
                    "no_internet_connection_message",
                ),
            )

            // Wait 1 sec after the network is reconnected
            delay(1000)
            viewModel.apply {
                // If the countdown has run out by now, move to the next question
                if (uiState.countdownValue <= 0) {
                    skipCurrentQuestion()
                }
            }
        }
        // Every true value ends here and clears the message; the early return keeps a false value
        // from reaching this line.
        viewModel.setEvent(QuizContractor.Event.NetworkState(NetworkStatus.Available, ""))
    }
}
