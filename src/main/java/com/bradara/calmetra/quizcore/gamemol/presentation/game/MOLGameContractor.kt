/*
 * Defines the UI contract for a quiz game screen: an immutable State, the Events fed into the
 * screen's logic and the one-off Effects it emits back. State is Parcelable, so its constructor
 * fields survive a parcel round trip. Its @IgnoredOnParcel values are rebuilt from those fields
 * whenever a State is constructed. The score card and progress are computed on each read from the
 * current counters, so a copy() with new counts updates them.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.bradara.calmetra.quizcore.core.business.model.BoosterModel
import com.bradara.calmetra.quizcore.core.business.model.BoosterType
import com.bradara.calmetra.quizcore.core.business.model.MOLBoosterTypeEnum
import com.bradara.calmetra.quizcore.core.business.model.getMOLBoosterType
import com.bradara.calmetra.quizcore.core.navigation.GameData
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.game.MOLGameModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import com.bradara.calmetra.quizcore.gamequiz.business.interactor.SettleQuizStateTypeEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

class MOLGameContractor {
    /**
     * Defaults start the screen with no game loaded and two BoosterModel entries built from the
     * ADDED_TIME and SWITCH booster types. The activeGameData default is read from
     * GameScreens.activeGameData each time a State is built without that argument.
     */
    @Parcelize
    @Stable
    data class State(
        val showFirstQuestionLoader: Boolean = false,
        val molGameModel: MOLGameModel? = null,
        val openExitGameDialog: Boolean = false,
        val countdownValue: Int = 0,
        val startCountDownValue: Int = 0,
        val isBoosterAvailable: Boolean = false,
        val boosterList: List<BoosterModel> = listOf(
            BoosterModel(
                "Added time",
                0,
                getMOLBoosterType(MOLBoosterTypeEnum.ADDED_TIME.type),
                false,
                false,
                false,
                1,
            ),
            BoosterModel(
                "Switch",
                0,
                getMOLBoosterType(MOLBoosterTypeEnum.SWITCH.type),
                false,
                false,
                false,
                1,
            ),
        ),
        val isAnswerSelected: Boolean = false,
        val questionNumber: Int = 0,
        val attemptId: String? = null,
        val questionCardList: List<CardItem> = emptyList(),
        val attemptCardItem: CardItem? = null,
        val isGameMinimise: Boolean = false,
        val isGuestUser: Boolean = false,
        val streakCount: Int = 0,
        val totalPoint: Int = 0,
        val isTimeUp: Boolean = false,
        val selectedBooster: BoosterType?=null,
        val networkStatus: @RawValue NetworkStatus? = null,
        val questionPoint: Int = 0,
        val totalQuestionCount: Int = 0,
        val activeGameData: GameData = GameScreens.activeGameData,
        val isAnswerSubmitted: Boolean = false,
    ) : UiState, Parcelable {
        // This and the following game fields are copied from activeGameData at construction and
        // are not written to the parcel, so a restored State takes them from its parcelled
        // activeGameData.
        @IgnoredOnParcel
        val gameId = activeGameData.gameId

        @IgnoredOnParcel
        val gameType = activeGameData.gameType

        @IgnoredOnParcel
        val gaTitle = activeGameData.gaTitle

        @IgnoredOnParcel
        val gameTitle =activeGameData.gameTitle

        @IgnoredOnParcel
        val gaPageTitle =activeGameData.gaPageTitle

        @IgnoredOnParcel
        val gaPageName =activeGameData.gaPageName

        @IgnoredOnParcel
        val gaPageSubType =activeGameData.gaPageSubType

        // Taken once at construction from the card count minus two, e.g. 7 cards give 5. An empty
        // list gives -2.
        @IgnoredOnParcel
        private val attemptQuestion = questionCardList.size - 2

        // Uses float division, e.g. 15 / 30 gives 0.5. A zero startCountDownValue yields NaN or
        // Infinity rather than throwing.
        @IgnoredOnParcel
        val progressProcess: Float
            get() = countdownValue.toFloat() / startCountDownValue

        // Rebuilt on every read. With questionPoint 10, totalQuestionCount 10 and 7 cards, total
        // is 100, attempted is 5 and gained is "50". The two middle arguments are always -1.
        @IgnoredOnParcel
        val quizScoredCard: MOLScoreCardResponseModel
            get() {
                val totalPoints = questionPoint * totalQuestionCount
                val gainedPoints = questionPoint * attemptQuestion

                return MOLScoreCardResponseModel(
                    totalPoints,
                    -1,
                    -1,
                    attemptQuestion,
                    gainedPoints.toString(),
                )
            }
    }

    /**
     * Inputs from the UI and from network monitoring that the screen's logic reacts to.
     */
    sealed class Event : UiEvent {
        /**
         * Pairs the chosen card with an integer selection type.
         */
        data class OnQuestionAttempt(val selectedQuestionType: Int, val item: CardItem) : Event()
        data object OnBackIconPressed : Event()
        data object OnTimerFinished : Event()
        data object OnExitPopupNoClick : Event()
        data class OnBoosterSelect(val boosterType: BoosterType) : Event()
        data class OnExitPopupYesClick(val settleQuizStateTypeEnum: SettleQuizStateTypeEnum) : Event()
        data class NetworkState(val networkStatus: NetworkStatus, val message: String) : Event()
    }

    /**
     * One-time outputs, such as navigation, that should not persist in State.
     */
    sealed class Effect : UiEffect {
        /**
         * Carries everything needed after the game ends: ids, the computed score card, the game
         * type and the per-question point value.
         */
        data class OnGameFinished(
            val gameId: String,
            val attemptId: String,
            val scoredCard: MOLScoreCardResponseModel,
            val gameType: String,
            val perQuestionPoint : Int,
        ) : Effect()

        data object TrackQuestion: Effect()

        data object ExitFromGame: Effect()
    }
}
