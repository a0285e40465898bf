package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum

internal class SettleUnFinishedQuizCoroutine(
    private val viewModel: QuizViewModel,
    private val exitType: SettleQuizStateTypeEnum,
) {
    internal suspend fun settle() {
        // The attempt is saved locally as finished with zero correct answers before the settle
        // call. The saved record stays whether or not that call succeeds.
        viewModel.quizAttemptCache.savePlayedQuizGame(
            gameId = viewModel.uiState.gameId,
            correctAnswersCount = 0,
            savedDate = DateUtils.getBackendFormattedDate().format(DateUtils.getCurrentDateInUTCFormat()),
            hasFinishedQuiz = true,
        )

        // A missing gameData or attemptId is sent to the backend as 0.
        val gamedayId = viewModel.uiState.gameData?.gamedayId ?: 0

        when (
            val result =
                viewModel.settleQuizUseCase.invoke(
                    quizId = viewModel.uiState.gameId,
                    attemptId = viewModel.uiState.attemptId ?: 0,
                    gameDayId = gamedayId,
                    exitType = exitType,
                )
        ) {
            is UseCaseResult.Failure -> {
                // After a KILLED_APP exit the quiz details are reloaded. Any other exit type
                // leaves the game.
                if (exitType == SettleQuizStateTypeEnum.KILLED_APP) {
                    viewModel.fetchQuizDetails(errorToShow = 0)
                } else {
                    viewModel.setEffect { QuizContractor.Effect.ExitFromGame }
                }
                // isSettleApiCall is cleared on every failure. On success it is cleared only for
                // KILLED_APP.
                viewModel.isSettleApiCall = false
            }

            is UseCaseResult.Success -> {
                if (exitType == SettleQuizStateTypeEnum.KILLED_APP) {
                    viewModel.isSettleApiCall = false
                    viewModel.fetchQuizDetails(errorToShow = 0)
                } else {
                    viewModel.setEffect { QuizContractor.Effect.ExitFromGame }
                }
            }
        }
    }
}
