package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.interactor.GameStateUseCase
import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.QuizScoredCardUseCase
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.CorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.InCorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.NOTHING
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.StreakAnswer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The quiz result: the scored card that the game handed over, then, for a signed-in player, the
 * server's card of the attempt (rank and percentile), and the time left to the next quiz.
 */
@HiltViewModel
class ScoredCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val scoredCardUseCase: QuizScoredCardUseCase,
    private val store: Store,
    private val sessionCache: SessionCache,
    private val gameStateUseCase: GameStateUseCase,
) : BaseViewModel<ScoredCardContract.Event, ScoredCardContract.State, ScoredCardContract.Effect>(savedStateHandle) {

    private val attemptId: String = savedStateHandle[GameScreens.argument_attempt_id] ?: "0"
    private val gameDayId: String = savedStateHandle[GameScreens.argument_game_day_id] ?: "0"

    init {
        val config = Store.currentConfig
        setState {
            copy(
                scoreBoardResultMessageList = config?.scoreBoardResultMessageList.orEmpty(),
                lottieUrl = config?.confettiJsonUrl.orEmpty(),
                isGuestUser = sessionCache.isGuestUser(),
            )
        }
        viewModelScope.launch {
            store.isNotificationCardVisible.collect { setState { copy(isNotificationCardVisible = it) } }
        }
        fetchGameState()
    }

    // Built while BaseViewModel is constructed, before this class's fields are set: the game's
    // data and config are filled in by init.
    override fun createInitialState() = ScoredCardContract.State()

    override fun handleEvent(event: ScoredCardContract.Event) {
        when (event) {
            ScoredCardContract.Event.CaptureScreen -> captureScreen()
        }
    }

    /** Shows [card] at once; a signed-in player's card is then read again from the server. */
    fun setScoreCardDetails(card: QuizScoredCard?) {
        card?.let { setState { withScoredCard(it) } }
        if (uiState.isGuestUser) return
        viewModelScope.launch {
            val result = scoredCardUseCase.execute(uiState.gameId, gameDayId, attemptId, uiState.guestUserRequest)
            if (result is UseCaseResult.Success) setState { withScoredCard(result.data) }
        }
    }

    fun captureScreen() = setState { copy(processCaptureScreen = true) }

    fun screenCaptured() = setState { copy(processCaptureScreen = false) }

    private fun fetchGameState() {
        viewModelScope.launch {
            val result = gameStateUseCase(uiState.gameId)
            if (result is UseCaseResult.Success) setState { updateGameStatus(result.data) }
        }
    }
}

private fun ScoredCardContract.State.withScoredCard(card: QuizScoredCard): ScoredCardContract.State {
    val streakIndex = if (card.maxStreakValue > 0) card.maxStreakValue else targetStreakValue
    val streaks = findStreakPositions(card.correctAnswerList, streakIndex)
    return copy(
        quizScoredCard = card,
        totalPoint = card.totalPoint,
        outOfScore = card.outofscore,
        attemptQtsAnsList = card.correctAnswerList,
        arrQtnStreak = streaks,
        attemptAnswer = card.attemptAnswer.ifEmpty {
            convertCorrectAnswerToStreak(card.correctAnswerList, streaks.toList(), streakIndex)
        },
        totalRightAnswer = card.rightAnswerCount,
        totalQuestion = card.totalQuestion,
        totalPointPercent = if (card.outofscore > 0) card.totalPoint * 100 / card.outofscore else 0,
        userRank = card.userRank,
        pctl = card.pctl,
        targetStreakValue = streakIndex,
    )
}

/** The hours and minutes to the next quiz, two digits each, as the game status tells them. */
private fun ScoredCardContract.State.updateGameStatus(status: QuizGameStatus) = copy(
    nextGameHours = status.str_next_quiz_hr_left ?: status.next_quiz_hr_left.toString().padStart(2, '0'),
    nextGameMinutes = status.str_next_quiz_min_left ?: status.next_quiz_min_left.toString().padStart(2, '0'),
    nextQuizStartText = status.next_quiz_start_text,
    nextQuizStartHrText = status.next_quiz_start_hr_text,
    nextQuizStartMinText = status.next_quiz_start_min_text,
    isNextGameTimerAvailable = status.isNextQuizTimerAvailable,
    nextGameAvailable = !status.isdisable,
)

/**
 * Tags every answer inside a streak range as StreakAnswer. The counter marks the last cell of each
 * run of streakIndex cells as not first. With streakIndex 3 and range (0,2), cells 0..2 get
 * streakLine true, true, false.
 */
fun convertCorrectAnswerToStreak(
    answers: List<Int>,
    streakPositions: List<Pair<Int, Int>>,
    streakIndex: Int = 3,
): List<SelectedAnswerTypeEnum> {
    var streakCount = 0
    return answers.mapIndexed { index, option ->
        var selectedAnswerType = when (option) {
            InCorrectAnswer.type -> InCorrectAnswer
            CorrectAnswer.type -> CorrectAnswer
            else -> NOTHING
        }
        streakPositions.forEach {
            if (index == it.first || (it.first <= index && index <= it.second)) {
                streakCount++
                selectedAnswerType = StreakAnswer(streakLine = streakCount < streakIndex)

            }
        }
        // The reset lets the next range start its count from one.
        if (streakCount >= streakIndex) {
            streakCount = 0
        }
        selectedAnswerType

    }
}


/**
 * Returns inclusive ranges of consecutive 1s, each capped at streakIndex long. With streakIndex 3,
 * [1,1,1,1,0] gives [(0,2)]. The fourth 1 starts a new count that never reaches 3.
 */
fun findStreakPositions(answers: List<Int>, streakIndex: Int): MutableList<Pair<Int, Int>> {
    val streakResults = mutableListOf<Pair<Int, Int>>()
    var streakCount = 0
    var streakStartIndex = 0

    answers.forEachIndexed { index, option ->
        if (option == 1 && streakCount < streakIndex) {
            streakCount++
            if (streakCount == 1) {
                streakStartIndex = index
            }
        } else if (streakCount >= streakIndex) {
            // The range ends at the previous index, which is the last 1 counted.
            streakResults.add(Pair(streakStartIndex, index - 1))
            if (option == 1) {
                streakStartIndex = index
                streakCount = 1
            } else {
                streakCount = 0
            }
        } else {
            streakCount = 0
        }
    }
    // Closes a streak that reaches the end of the list.
    if (streakCount >= streakIndex) {
        streakResults.add(Pair(streakStartIndex, answers.size - 1))
    }
    return streakResults
}


/**
 * Replaces every value inside any range with StreakAnswer(false).type and leaves other values
 * unchanged.
 */
fun convertCorrectAnswerToStreak(
    answers: List<Int>,
    streakPositions: MutableList<Pair<Int, Int>>,
): List<Int> {
    return answers.mapIndexed { index, option ->
        var con = option
        streakPositions.forEach {
            if ((index == it.first || (it.first <= index && index <= it.second))) {
                con = StreakAnswer(false).type
            }
        }
        con
    }
}
