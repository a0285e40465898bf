package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType

/**
 * Returns a new [QuizContractor.State] with the loading flag cleared.
 */
internal fun resetState(state: QuizContractor.State): QuizContractor.State =
    state.copy(
        isLoading = false,
    )

internal suspend fun QuizViewModel.runLoadQuizQuestion(
    gameDayId: Int,
    sportId: Int,
    qzCatId: Int,
    attemptNo: Int,
    difficultyLevel: Int,
    pageNo: Int,
) {
    when (
        val response =
            startUpGameUseCase.execute(
                uiState.gameId,
                gameDayId,
                sportId,
                qzCatId,
                attemptNo,
                uiState.activeGameData.isMediaQuiz,
                difficultyLevel,
            )
    ) {
        is UseCaseResult.Failure -> {
            // On failure only the loading flag is cleared, and the previous question state stays.
            setState { resetState(this) }
        }
        is UseCaseResult.Success -> {
            val question = response.data
            _imageUrls.value = question.questionMediaUrls
            // Guest users start from zero points
            val cumulativePoints = if (uiState.isGuestUser) 0 else question.userEarnedPoint
            val quAttemptId = question.quAttemptId
            setState {
                // A quId equal to InitialValue.ZERO means there is no further question, matching
                // the end check in runManageAnswerState.
                copy(
                    isFinished = question.quId != InitialValue.ZERO,
                    attemptId = quAttemptId,
                    pageNo = pageNo,
                    currentQuestion = question,
                    isQuestionEnd = false,
                    isAnswerCorrect = false,
                    selectedAnswer = null,
                    totalEarnedPoint = cumulativePoints,
                    isTimeUp = false,
                )
            }
            setEffect { QuizContractor.Effect.TrackQuestion(pageNo, this.uiState.gameId, question.quAttemptId, gameDayId) }
            quizAttemptCache.saveActiveDailyQuizDetails(
                question.quAttemptId.toString(),
                gameDayId.toString(),
                this.uiState.gameId.toString(),
            )
            // Checks the question stored by the setState above. The timer starts only for TEXT or
            // NULL question types.
            if (this.uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
                this.uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
            ) {
                startCountDown()
            }
            // Loading is cleared last, after tracking, caching and the timer start.
            setState { resetState(this) }
        }
    }
}
