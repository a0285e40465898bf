/*
 * Holds the result screen's state. The card handed over by the game is shown at once and, for a
 * non-guest, replaced by the server's version of the attempt. The game status supplies the
 * countdown and whether another game may be played. Construction reads the config, follows the
 * notification card flag for the view model's lifetime and requests the game status; the screen
 * calls setScoreCardDetails afterwards. captureScreen raises the capture flag and screenCaptured
 * lowers it, the two ends of the screen's share flow.
 */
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

    /**
     * Both ids come from the navigation arguments and fall back to "0" when absent; they go into
     * the server request for the card.
     */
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
        // The collect runs for as long as viewModelScope lives, so every later change to the
        // card's visibility reaches the state.
        viewModelScope.launch {
            store.isNotificationCardVisible.collect { setState { copy(isNotificationCardVisible = it) } }
        }
        // Requests the status with whatever gameId the state holds at that moment.
        fetchGameState()
    }

    // Built while BaseViewModel is constructed, before this class's fields are set: the game's
    // data and config are filled in by init.
    override fun createInitialState() = ScoredCardContract.State()

    override fun handleEvent(event: ScoredCardContract.Event) {
        when (event) {
            // CaptureScreen is the only event, and it does the same as a direct captureScreen
            // call.
            ScoredCardContract.Event.CaptureScreen -> captureScreen()
        }
    }

    /** Shows [card] at once; a signed-in player's card is then read again from the server. */
    fun setScoreCardDetails(card: QuizScoredCard?) {
        // A null card leaves the state unchanged, but a non-guest still gets the server request.
        card?.let { setState { withScoredCard(it) } }
        // Guests keep the handed-over card, since the request is made only for a signed-in player.
        if (uiState.isGuestUser) return
        viewModelScope.launch {
            // The game id is read from the state when the coroutine runs, after the handed-over
            // card may already have set it.
            val result = scoredCardUseCase.execute(uiState.gameId, gameDayId, attemptId, uiState.guestUserRequest)
            // A failed request is ignored, so the handed-over card stays on screen.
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
    // The card's own positive maxStreakValue wins; otherwise the previous target is kept, e.g. 0
    // on the card and 3 in the state keeps 3.
    val streakIndex = if (card.maxStreakValue > 0) card.maxStreakValue else targetStreakValue
    val streaks = findStreakPositions(card.correctAnswerList, streakIndex)
    // totalPointPercent uses whole-number division: 70 of 90 gives 77, and an outofscore of 0
    // gives 0 instead of dividing by zero.
    return copy(
        quizScoredCard = card,
        totalPoint = card.totalPoint,
        outOfScore = card.outofscore,
        attemptQtsAnsList = card.correctAnswerList,
        arrQtnStreak = streaks,
        attemptAnswer = card.attemptAnswer.ifEmpty {
            // When the card brings no per-answer list, one is built from the correct answers and
            // the streak positions just found.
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
