/*
 * Holds the MVI contract for the quiz result screen: a parcelable State with score, streak, rank
 * and next-game timer data, a CaptureScreen event, and an Effect type with no subtypes. Game
 * metadata is copied from GameScreens.activeGameData when a State is built. The heading,
 * description and confetti flag come from the first result message whose score range covers
 * totalPointPercent.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import android.os.Parcelable
import com.bradara.calmetra.quizcore.core.business.domain.model.config.ScoreBoardResultMessage
import com.bradara.calmetra.quizcore.core.navigation.GameData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import kotlinx.parcelize.Parcelize

class ScoredCardContract {
    /**
     * totalPointPercent defaults to -1, so a fresh State matches only a result message whose range
     * includes -1.
     */
    @Parcelize
    data class State(
        val scoreBoardResultMessageList: List<ScoreBoardResultMessage> = emptyList(),
        val quizScoredCard: QuizScoredCard? = null,
        val totalPoint: Int = 0,
        val outOfScore: Int = 0,
        val attemptQtsAnsList: List<Int> = emptyList(),
        val attemptAnswer: List<SelectedAnswerTypeEnum> = emptyList(),
        val arrQtnStreak: List<Pair<Int, Int>> = emptyList(),
        val totalRightAnswer: Int = 0,
        val totalQuestion: Int = 0,
        val totalPointPercent: Int = -1,
        val userRank: Int = 0,
        val pctl: Int = 0,
        val nextGameHours: String = "00",
        val nextGameMinutes: String = "00",
        val nextQuizStartText: String = "",
        val nextQuizStartHrText: String = "",
        val nextQuizStartMinText: String = "",
        val isGuestUser: Boolean = false,
        val targetStreakValue: Int = 3,
        val lottieUrl: String = "",
        val processCaptureScreen: Boolean = false,
        val nextGameAvailable: Boolean = false,
        val activeGameData: GameData = GameScreens.activeGameData,
        val isNextGameTimerAvailable: Boolean=false,
        val perQuestionPoint: Int = 0,
        val streakPoint: Int = 0,
        val isNotificationCardVisible: Boolean = false,
    ) : UiState,Parcelable {


        /**
         * These are body properties, not constructor parameters, so Parcelize leaves them out of
         * the parcel and they are not in equals or copy. Each new instance, including one that is
         * unparcelled, recomputes them from its activeGameData.
         */
        val gameTitle: String = activeGameData.gameTitle
        val gameId: String = activeGameData.gameId
        val gameType: String = activeGameData.gameType
        val gaTitle: String = activeGameData.gaTitle
        val isDifficultyTimer: Boolean = activeGameData.isDifficultyTimer
        val difficultyLevels: List<DifficultyLevel> = activeGameData.difficultyLevels
        val defaultDifficulty: Int = activeGameData.defaultDifficulty
        val difficultyTimer: Int= activeGameData.difficultyTimer
        val gaPageTitle: String = activeGameData.gaPageTitle
        val gaPageName: String = activeGameData.gaPageName
        val gaPageSubType: String = activeGameData.gaPageSubType
        private val scoreBoardResultMessage
            get() = scoreBoardResultMessageList.firstOrNull {
                // When minScore is not above maxScore, the range test alone covers both endpoints;
                // for example, 70 matches 60..80. The equality checks also let a message with
                // reversed bounds match at its endpoints.
                totalPointPercent == it.minScore ||
                        totalPointPercent == it.maxScore ||
                        totalPointPercent in (it.minScore..it.maxScore)
            }

        val description get() = scoreBoardResultMessage?.description.orEmpty()

        /**
         * Built anew on each access; the question ids are empty when quizScoredCard is null.
         */
        val guestUserRequest get() = GuestUserRequest(
            isGuestUser,
            quizScoredCard?.questionIds.orEmpty()
        )
        val heading get() = scoreBoardResultMessage?.heading.orEmpty()

        /**
         * Float division, so 30 of 40 gives 0.75, and an outOfScore of 0 yields NaN or Infinity
         * instead of throwing.
         */
        val progressProcess get() = totalPoint.toFloat() / outOfScore.toFloat()

        /**
         * For example, 7 right of 10 gives "7 / 10".
         */
        val totalRightAnswerOutOf get() = "$totalRightAnswer / $totalQuestion"

        val isShowConfetti get() = scoreBoardResultMessage?.showConfetti ?: false

        val isStreakEnable get() = !isGuestUser
    }

    sealed class Event : UiEvent {
        object CaptureScreen : Event()
    }

    /**
     * No subtypes are declared, so this contract defines no effect values.
     */
    sealed class Effect : UiEffect {

    }
}
