/*
 * Runs the question countdown on the quiz view model: it lowers countdownValue by one each second
 * and skips the question at zero. A call made while the countdown is running or the game is about
 * to start returns at once.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import kotlinx.coroutines.delay

internal class StartCountDownCoroutine(
    private val viewModel: QuizViewModel,
) {
    internal suspend fun run() {
        // Check if countdown is already running or about to start
        if (viewModel.uiState.isRunning || viewModel.uiState.gameAboutToStart) {
            return
        }

        viewModel.setState { withRunningStarted() } // Mark the countdown as running
        while (viewModel.uiState.countdownValue > 0) {
            delay(1000)
            viewModel.setState { withCountdownDecrement(viewModel) }
        }

        // Starting at 3, three one-second steps reach 0 and the question is skipped; if the value
        // was already zero on entry, the skip happens with no wait.
        if (viewModel.uiState.countdownValue == 0) {
            viewModel.skipCurrentQuestion()
        }
    }

    companion object {
        private fun QuizContractor.State.withRunningStarted(): QuizContractor.State = copy(isRunning = true)

        private fun QuizContractor.State.withCountdownDecrement(viewModel: QuizViewModel): QuizContractor.State =
            copy(countdownValue = viewModel.uiState.countdownValue - 1)
    }
}
