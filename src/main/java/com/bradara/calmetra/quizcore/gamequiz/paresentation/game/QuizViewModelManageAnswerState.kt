package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerType

import kotlinx.coroutines.delay

/**
 * A missing attemptId is reported as 0.
 */
internal fun QuizViewModel.buildGameCompletedEffect(): QuizContractor.Effect.OnGameCompleted =
    QuizContractor.Effect.OnGameCompleted(
        attemptId = uiState.attemptId ?: 0,
        gameData = uiState.gameData,
        quizScoredCard = uiState.quizScoredCard,
        perQuestionPoint = uiState.perQuestionPoint,
        streakQuizPoint = uiState.streakQuizPoint,
    )

internal suspend fun QuizViewModel.runManageAnswerState(
    data: QuestionAnswerModel?,
    isSelectedAnswerCorrect: Boolean,
    quizQuestionAnswerList: List<QuestionAnswerModel>,
    answersWithStreakList: List<Int>,
    answerStreakList: List<SelectedAnswerTypeEnum>,
) {

    val nextQuestionStatus = uiState.pageNo + 1

    // Null data does not count as the end. The game continues, but currentQuestion becomes null.
    val isQuestionEnd = if (data?.quId == InitialValue.ZERO) 1 else 0

    // The exit dialog is closed once questions end; otherwise its current state is kept.
    val openExitGameDialog = if (isQuestionEnd == 1) 0 else if (uiState.openExitGameDialog) 1 else 0

    // Boosters that were active stay selected once deactivated
    val boosterList: List<BoosterModel> = uiState.boosterList.map { it.copy(isActive = false, isSelected = if (it.isActive) true else it.isSelected) }
    // The answered state stays in place for 2000 ms before the reset below.
    delay(InitialValue.TWO_THOUSAND.toLong())
    // Guests add questionPoint locally: 30 earned plus 10 for a correct answer gives 40. Signed-in
    // users take the server total, and null data resets it to 0.
    val cumulativePoints =
        if (uiState.isGuestUser) {
            if (isSelectedAnswerCorrect) uiState.totalEarnedPoint + uiState.questionPoint else uiState.totalEarnedPoint
        } else {
            data?.userEarnedPoint
        }
    setState {
        copy(
            isFinished = isQuestionEnd == 0,
            quizQuestionAnswerList = quizQuestionAnswerList,
            answersWithStreakList = answersWithStreakList,
            answerStreakList = answerStreakList,
            pageNo = nextQuestionStatus,
            boosterList = boosterList,
            currentQuestion = if (isQuestionEnd == 0) data else null,
            isQuestionEnd = isQuestionEnd == 1,
            countDownValue = this@runManageAnswerState.uiState.startCountDownValue,
            isAnswerSelected = false,
            isAnswerCorrect = false,
            selectedAnswer = null,
            showCorrectAnswer = false,
            totalEarnedPoint = cumulativePoints ?: 0,
            isTimeUp = false,
            openExitGameDialog = openExitGameDialog == 1,
            isBoosterApplied = false,
        )
    }

    val gameDayId = uiState.gameData?.gamedayId ?: InitialValue.ZERO

    if (isQuestionEnd == 0) {
        setEffect { QuizContractor.Effect.TrackQuestion(nextQuestionStatus, uiState.gameId, uiState.attemptId ?: InitialValue.ZERO, gameDayId) }
        if (uiState.currentQuestion?.questionType == QuestionAnswerType.TEXT ||
            uiState.currentQuestion?.questionType == QuestionAnswerType.NULL
        ) {
            startCountDown()
        }
    }

    // Runs after the setState above, so the completion effect reads the updated state.
    if (isQuestionEnd == 1) {
        setEffect { buildGameCompletedEffect() }
    }
}
