/*
 * Declares the MOL result screen's contract: one CaptureScreen event, no effects, and a parcelable
 * state. The state's constructor values are saved with it, and the game details are copied from
 * activeGameData each time a State is built. The result heading, description and confetti flag
 * come from the first message whose score range contains the right-answer count. The progress
 * fraction is the points divided by the maximum score.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard

import android.os.Parcelable

import com.bradara.calmetra.quizcore.core.business.domain.model.config.ScoreBoardResultMessage
import com.bradara.calmetra.quizcore.core.navigation.GameData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

class MOLResultScreenContractor {

    /**
     * The only event is a request to capture the screen.
     */
    sealed class Event : UiEvent {
        object CaptureScreen : Event()
    }

    sealed class Effect : UiEffect

    /**
     * By default activeGameData is read from GameScreens when the State is built. copy() keeps the
     * existing value because it is a constructor property.
     */
    @Parcelize
    data class State(
        val scoreBoardResultMessageList: List<ScoreBoardResultMessage> = emptyList(),
        val lottieUrl: String = "",
        val totalPoint: Int = 0,
        val outOfScore: Int = 0,
        val totalRightAnswer: Int = 0,
        val isGuestUser: Boolean = false,
        val userRank: Int = 0,
        val pctl: Int = 0,
        val processCaptureScreen: Boolean = false,
        val activeGameData: GameData = GameScreens.activeGameData,
        val perQuestionPoint: Int = 0,
        val isNotificationCardVisible: Boolean = false,

    ) : UiState, Parcelable {
        /**
         * Copied from activeGameData during construction and excluded from the parcel. Restoring
         * the State rebuilds these fields from the parcelled activeGameData.
         */
        @IgnoredOnParcel
        val gameTitle: String = activeGameData.gameTitle
        @IgnoredOnParcel
        val gameId: String = activeGameData.gameId
        @IgnoredOnParcel
        val gameType: String = activeGameData.gameType
        @IgnoredOnParcel
        val gaTitle: String = activeGameData.gaTitle
        @IgnoredOnParcel
        val isMediaQuiz: Boolean = activeGameData.isMediaQuiz
        @IgnoredOnParcel
        val isDifficultyTimer: Boolean = activeGameData.isDifficultyTimer
        @IgnoredOnParcel
        val difficultyLevels: List<DifficultyLevel> = activeGameData.difficultyLevels
        @IgnoredOnParcel
        val defaultDifficulty: Int = activeGameData.defaultDifficulty
        @IgnoredOnParcel
        val difficultyTimer: Int = activeGameData.difficultyTimer
        @IgnoredOnParcel
        val gaPageTitle: String = activeGameData.gaPageTitle
        @IgnoredOnParcel
        val gaPageName: String = activeGameData.gaPageName
        @IgnoredOnParcel
        val gaPageSubType: String = activeGameData.gaPageSubType

        // First message whose score range contains the number of right answers
        @IgnoredOnParcel
        private val scoreBoardResultMessage: ScoreBoardResultMessage?
            get() = scoreBoardResultMessageList.firstOrNull {
                // Both bounds are inclusive. With minScore 3 and maxScore 5, the answer counts 3,
                // 4 and 5 all match. When ranges overlap, list order decides which message wins.
                if (totalRightAnswer == it.minScore || totalRightAnswer == it.maxScore) {
                    true
                } else it.minScore <= totalRightAnswer && totalRightAnswer <= it.maxScore
            }

        /**
         * Empty when no message matches or the matching message has no description.
         */
        @IgnoredOnParcel
        val description: String
            get() {
                val filterObject = scoreBoardResultMessage
                return filterObject?.description.orEmpty()
            }
        /**
         * Empty when no message matches or the matching message has no heading.
         */
        @IgnoredOnParcel
        val heading: String
            get() {
                val filterObject = scoreBoardResultMessage
                return filterObject?.heading.orEmpty()
            }
        /**
         * Float division. 30 points out of 50 gives 0.6. An outOfScore of 0 gives NaN for 0 points
         * and Infinity otherwise.
         */
        @IgnoredOnParcel
        val progressProcess: Float
            get() = totalPoint.toFloat() / outOfScore

        /**
         * False when no message matches the right-answer count.
         */
        @IgnoredOnParcel
        val isShowConfetti: Boolean
            get() {
                val filterObject = scoreBoardResultMessage
                return filterObject?.showConfetti ?: false
            }
    }
}
