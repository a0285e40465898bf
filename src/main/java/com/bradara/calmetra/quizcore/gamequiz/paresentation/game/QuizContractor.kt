/*
 * Defines the quiz game's screen contract: a single Parcelable State snapshot, the Event inputs
 * the screen sends in, and the one-off Effect outputs it sends back. State carries
 * primary-constructor fields that a holder replaces through copy(), plus body properties filled
 * from activeGameData and getters that rebuild values such as the score card from the answer lists
 * on each read. Events carry answers, difficulty picks, booster picks, timer ends and network
 * changes, while effects carry tracking data, the completion payload, the attempt-limit signal and
 * exit.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.navigation.GameData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuizConfigDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.GameDetails
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date

/**
 * Contract for the quiz game MVI flow (State / Event / Effect).
 *
 * **[State]** holds the UI state: [QuizConfigDetails], session data, current question, booster state,
 * timers, and dialog/network flags.
 *
 * **[Event]** covers user/system inputs (start, answer, difficulty, booster, timer finished, network).
 *
 * **[Effect]** covers one-off interactions: tracking, exit from game, attempt limit, completion payload.
 */
class QuizContractor {
    @Stable
    @Parcelize
    data class State(
        val showFirstQuestionLoader: Boolean = false,
        val isQuizInProgress: Boolean = false,
        val quizConfigDetails: QuizConfigDetails? = null,
        val isResumeGame: Boolean = false,
        val attemptId: Int? = null,
        val attemptNo: Int = 0,

        val quizGameList: List<QuestionAnswerModel?> = emptyList(),
        val attemptAnswersStateList: List<Int> = emptyList(),
        val attemptAnswer: List<SelectedAnswerTypeEnum> = emptyList(),
        val gameData: GameDetails? = null,
        val pageNo: Int = 0,
        val isBoosterAvailable: Boolean =false,
        val boosterList: List<BoosterModel> = emptyList(),

        val currentQuestion: QuestionAnswerModel? = null,

        val isQuizCompleted: Boolean = false,
        val startCountDownValue: Int = 0,
        val countdownValue: Int = 5,
        val isRunning: Boolean = false,
        val isAnswerSelected: Boolean = false,
        val selectedBooster: BoosterType? = null,
        val isVarBoosterApply: Boolean = false,
        val totalQuestionCount: Int = 0,
        val questionPoint: Int = 0,
        val totalEarnedPoint: Int = 0,
        val isTimeUp: Boolean = false,
        val isShowRightAnswer : Boolean = false,
        val openExitGameDialog: Boolean = false,
        val gameAboutToStartTimer: Int = 3,
        val gameAboutToStart: Boolean = false,
        val currentDate: Date = Date(),
        val gameAttemptExt: Boolean = false,
        val targetStreakValue: Int = 0,
        val gotStreakPoint: Boolean = false,
        val bonusPoint: Int = 0,
        val isGameMinimise: Boolean = false,
        val isGuestUser: Boolean = false,
        val networkStatus: @RawValue NetworkStatus? = null,
        /** Last active game header/meta. */
        val activeGameData: GameData = GameScreens.activeGameData,

        val perQuestionPoint: Int = 0,
        val streakQuizPoint: Int = 0,
        val pointsInitialized: Boolean = false,

        val selectedQuizDifficulty: Int = 0,
        val showQuizDifficulty: Boolean = false,
        val isDifficultySelected: Boolean = false,
        val quizDifficultyTimer: Int = 10,
        val onSkipTrack : Boolean = false
    ) : UiState, Parcelable {
        // Copied from activeGameData at construction
        val gameTitle: String = activeGameData.gameTitle
        // These body properties are outside the primary constructor, so data-class equals and
        // hashCode ignore them, and both copy() and restoring from a Parcel rebuild them from the
        // activeGameData value at that moment.
        val gameType: String = activeGameData.gameType
        val gaTitle: String = activeGameData.gaTitle
        val gameId: String = activeGameData.gameId
        val isMediaQuiz: Boolean = activeGameData.isMediaQuiz
        val isDifficultyTimer: Boolean = activeGameData.isDifficultyTimer
        val difficultyLevels: List<DifficultyLevel> = activeGameData.difficultyLevels
        val defaultDifficulty: Int = activeGameData.defaultDifficulty
        // Being a var, this can be changed on one instance, but any copy() or restore from a
        // Parcel resets it to activeGameData.difficultyTimer.
        var difficultyTimer: Int = activeGameData.difficultyTimer
        val gaPageTitle: String = activeGameData.gaPageTitle
        val gaPageName: String = activeGameData.gaPageName
        val gaPageSubType: String = activeGameData.gaPageSubType
        // Calculate attempt game id
        val attemptGameIds : List<Int> get() = quizGameList.map { it?.quId ?: 0 }
        // Built afresh on each read, pairing the guest flag with the current question IDs, where a
        // null question entry appears as 0.
        val guestUserRequest: GuestUserRequest get() = GuestUserRequest(isGuestUser, attemptGameIds)

        // Fraction of the countdown still remaining, found by dividing as floats; for example, 3
        // left out of a start of 5 gives 0.6.
        val progressProcess: Float get() = countdownValue.toFloat() / startCountDownValue

        // This is built afresh on each access from the current answers. rightAnswerCount counts
        // both correct and streak answer types, while streakCount counts only the streak ones. For
        // example, 8 questions at 10 points give outofscore 80. Rank and percentile are only known
        // from the server's card, so they stay 0 here.
        val quizScoredCard : QuizScoredCard get() = QuizScoredCard(
            arrQtnStreak = attemptAnswersStateList.map { if (it == SelectedAnswerTypeEnum.StreakAnswer(false).type) 1 else 0 },
            arrQtnNo = attemptGameIds,
            maxAttemptNo = 0,
            correctAnswerList = attemptAnswersStateList.map { if (it == SelectedAnswerTypeEnum.CorrectAnswer.type || it == SelectedAnswerTypeEnum.StreakAnswer(false).type) 1 else 0 },
            attemptAnswer = attemptAnswer,
            totalPoint = totalEarnedPoint,
            totalQuestion = totalQuestionCount,
            userAttemptNo = attemptNo,
            rightAnswerCount = attemptAnswersStateList.count { it == SelectedAnswerTypeEnum.CorrectAnswer.type || it == SelectedAnswerTypeEnum.StreakAnswer(false).type },
            streakCount = attemptAnswersStateList.count { it == SelectedAnswerTypeEnum.StreakAnswer(false).type },
            userRank = 0,
            outofscore = questionPoint * totalQuestionCount,
            pctl = 0,
            maxStreakValue = targetStreakValue,
            questionIds = attemptGameIds,
        )

        // Streak points reported on completion are simply the stored bonusPoint, with no further
        // calculation.
        val streakPoint: Int get() = bonusPoint

        // Streak features are on for signed-in users and off for guests.
        val isStreakEnable: Boolean get() = !isGuestUser
    }

    /**
     * Inputs from the screen or from system callbacks that the game logic reacts to.
     */
    sealed class Event : UiEvent {
        object StartGame : Event()
        /**
         * Carries the chosen answer values as strings, so a single event can hold more than one
         * selection.
         */
        data class OnAnsweredSelected(val answer : List<String>) : Event()
        object OnTimerFinished : Event()
        /**
         * isAutoSelect separates a user's explicit pick from one made without the user, with the
         * level given as an Int to match selectedQuizDifficulty.
         */
        data class OnDifficultySelected(val difficulty : Int , val isAutoSelect : Boolean) : Event()
        data class OnBoosterSelect(val boosterType: BoosterType) : Event()
        /**
         * Carries the new connectivity status together with a message that goes with it.
         */
        data class NetworkState(val networkStatus: NetworkStatus,val message : String) : Event()
    }

    /**
     * One-shot outputs meant to be handled once, such as navigation or analytics, and not kept in
     * State.
     */
    sealed class Effect : UiEffect {
        /**
         * Identifies the question shown, within a game, an attempt and a game day, for tracking.
         */
        data class TrackQuestion(val questionNo : Int, val gameId: String, val attemptId: Int, val gameDayId: Int) : Effect()
        /**
         * Completion payload bundling the attempt ID, game details, the score card from State and
         * the per-question and streak point values.
         */
        data class OnGameCompleted(val attemptId: Int, val gameData: GameDetails?, val scoredCard: QuizScoredCard, val perQuestionPoint : Int, val streakPoint: Int) : Effect()
        /**
         * Carries no data, and only signals that the attempt limit has been reached.
         */
        object TotalAttemptExt : Effect()
        /**
         * Carries no data, and only asks the screen to leave the game.
         */
        object ExitFromGame : Effect()
    }
}
