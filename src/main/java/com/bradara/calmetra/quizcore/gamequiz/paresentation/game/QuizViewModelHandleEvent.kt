package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest

/**
 * Returns a new [QuizContractor.State] in which [QuizContractor.State.questionPoint] and
 * [QuizContractor.State.streakBonusPoint] come from [model], and
 * [QuizContractor.State.pointsInitialized] is set to true.
 */
internal fun applyQuestionPoints(model: QuestionAnswerModel, state: QuizContractor.State): QuizContractor.State =
    state.copy(
        streakBonusPoint = model.streakBonusPoint,
        questionPoint = model.questionPoint,
        pointsInitialized = true,
    )

internal suspend fun QuizViewModel.runHandleEvent(
    isVarBoosterApply: Boolean,
    optType: Int,
    gameId: String,
    gameDayId: Int,
    selectedAnswer: String,
    attemptId: Int,
    quId: Int,
    guestUserRequest: GuestUserRequest?,
    isLastQuestion: Boolean,
    quizMasterId: Int,
    timeConsume: Int,
    sportId: Int,
    qzCatId: Int,
    attemptNo: Int,
) {
    if (isVarBoosterApply) {
        when (val response =
            onBoosterApply.execute(
                uiState.selectedBooster,
                optType,
                gameId,
                gameDayId,
                selectedAnswer,
                attemptId,
                quId,
                guestUserRequest,
                uiState.activeGameData.isMediaQuiz,
            )) {
            is UseCaseResult.Failure -> {
                // A failed booster call only stops the timer. The answer is still submitted below.
                cancelCountDownTimer()
            }
            is UseCaseResult.Success -> {
                val data: BoosterApplyModel? = response.data

                // A booster call that returns no data, or an isSuccessful other than 1, ends the
                // turn here. The answer is marked wrong with no correct answer and is never
                // submitted below.
                if (data != null && data.isSuccessful == 1) {
                    cancelCountDownTimer()
                } else {
                    manageAnswerState(true, false, selectedAnswer, "", null)
                    return
                }
            }
        }
    }

    when (
        val response =
            quizGameUseCase.execute(
                uiState.gameId,
                quizMasterId,
                attemptId,
                timeConsume,
                if (isLastQuestion) 1 else 0, // Handle last question
                if (uiState.isResumeGame) 1 else 0,
                selectedAnswer,
                gameDayId,
                sportId,
                qzCatId,
                attemptNo,
                guestUserRequest,
                uiState.activeGameData.isMediaQuiz,
                uiState.selectedQuizDifficulty,
            )
    ) {
        is UseCaseResult.Failure -> {
        }
        is UseCaseResult.Success -> {
            val data: QuestionAnswerModel = response.data
            val correctOption = data.correctAnswer
            // Question points and the streak bonus come from the first successful answer only.
            // Later answers leave them unchanged.
            if (!uiState.pointsInitialized) setState { applyQuestionPoints(data, this) }
            // When the response has no correct option, correctness falls back to the server flag.
            // A null flag counts as wrong.
            val isAnswerCorrectForThisQuestion: Boolean =
                if (correctOption.isNotEmpty()) {
                    correctOption == selectedAnswer
                } else {
                    data.isSelectedAnswerRight == true
                }
            // For example, an empty correctAnswer with isSelectedAnswerRight true shows the
            // selected answer as correct. Otherwise an empty string is shown.
            val correctAnswer = correctOption.takeIf { it.isNotEmpty() } ?: if (data.isSelectedAnswerRight == true) selectedAnswer else ""
            manageAnswerState(false, isAnswerCorrectForThisQuestion, selectedAnswer, correctAnswer, data)
        }
    }
}
