/*
 * Defines the main view model's screen contract: an immutable State snapshot that is both UiState
 * and Parcelable, plus sealed Event and Effect hierarchies. Every State property has a default, so
 * State() gives a starting value and later changes come from copy. Because Event and Effect are
 * sealed, a when over either can be checked for exhaustiveness by the compiler.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel

import android.net.Uri
import android.os.Parcelable
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.business.domain.model.config.SocialShareModel
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.ui.common.UiEffect
import com.bradara.calmetra.quizcore.core.ui.common.UiEvent
import com.bradara.calmetra.quizcore.core.ui.common.UiState
import com.bradara.calmetra.quizcore.core.ui.utils.DeeplinkData
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import com.bradara.calmetra.quizcore.gamequiz.business.model.result.QuizScoredCard
import com.bradara.calmetra.quizcore.gamequiz.data.model.request.GuestUserPlayerGameRequest
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.overview.presentation.GameTypeEnum
import java.io.File
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Serves only as a namespace, since its nested classes are not inner and need no instance of it.
 */
class MainViewModelContract {

    @Parcelize
    data class State(
        val translations: Map<String, String> = mapOf(),
        val config: Config = Config(),
        val userPlayedGameId: List<GuestUserPlayerGameRequest> = listOf(),
        val initializationComplete: Boolean = false,
        val isDataLoaded: Boolean? = null,
        val anonymousLastGameDetails: QuizScoredCard? = null,
        val anonymousMOLLastGameDetails: MOLScoreCardResponseModel? = null,
        val adUnitId: String? = null,
        val socialShareModelList: Map<String, SocialShareModel>? = null,
        val shareContent: Boolean = false,
        val internetNotAvailable: Boolean = false,
        val networkStatus: @RawValue NetworkStatus? = null,
        val networkStateMessage: String = "",
        val captureFile: Uri? = null,
        val systemLanguage: String="",
        val sponsorModel: Sponsor? = null,
        val isDeepLinkProcess:Boolean = false,
        val streakPoint:Int = 0,
        val perQuestionPoint:Int = 0,
        val perMOLQuestionPoint:Int = 0
    ) : UiState, Parcelable

    /**
     * Only one subtype exists, so a when over Event needs just the NetworkState branch.
     */
    sealed class Event : UiEvent {
        /**
         * Pairs a status with its message, mirroring State's networkStatus and networkStateMessage
         * properties.
         */
        data class NetworkState(
            val networkStatus: NetworkStatus,
            val message: String
            ) : Event()
    }

    sealed class Effect : UiEffect {
        data class Loading(val value:Boolean) : Effect()
        data class ShowMessage(val message: String) : Effect()

        /**
         * Both properties may be null, and file defaults to null, so this effect can be built
         * without a file.
         */
        data class SocialShare(
            val shareUiModel: ShareUiModel?, val file: File? = null
        ) : Effect()

        /**
         * Has no defaults, so every caller must supply all twelve values: the deep link, game
         * settings and the GA page fields.
         */
        data class ProcessDeepLink(
            val deeplink: DeeplinkData,
            val gameTitle: String,
            val gameTypeEnum: GameTypeEnum,
            val gaTitle: String,
            val isMediaQuiz : Boolean,
            val isDifficultyTimer : Boolean,
            val difficultyLevels: List<DifficultyLevel>,
            val defaultDifficulty : Int,
            val difficultyTimer:Int,
            val gaPageTitle : String,
            val gaPageName : String,
            val gaPageSubType : String
            ) : Effect()
    }
}
