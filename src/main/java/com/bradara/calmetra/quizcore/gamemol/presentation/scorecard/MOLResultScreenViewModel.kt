package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.gamemol.business.domain.model.scorecard.MOLScoreCardResponseModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The MOL result: the score card that the game handed over, the config's messages by right
 * answers and confetti, and the screen capture for sharing.
 */
@HiltViewModel
class MOLResultScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val sessionCache: SessionCache,
) : BaseViewModel<MOLResultScreenContractor.Event, MOLResultScreenContractor.State, MOLResultScreenContractor.Effect>(
    savedStateHandle,
) {

    init {
        val config = Store.currentConfig
        setState {
            copy(
                scoreBoardResultMessageList = config?.scoreBoardResultByAttemptMessageList.orEmpty(),
                lottieUrl = config?.confettiJsonUrl.orEmpty(),
                isGuestUser = sessionCache.isGuestUser(),
            )
        }
        viewModelScope.launch {
            store.isNotificationCardVisible.collect { setState { copy(isNotificationCardVisible = it) } }
        }
    }

    // Built while BaseViewModel is constructed, before this class's fields are set: init fills
    // in the config.
    override fun createInitialState() = MOLResultScreenContractor.State()

    override fun handleEvent(event: MOLResultScreenContractor.Event) {
        when (event) {
            MOLResultScreenContractor.Event.CaptureScreen -> captureScreen()
        }
    }

    /** A null card (nothing played yet) leaves the empty result. */
    fun setScoreCardDetails(card: MOLScoreCardResponseModel?) {
        card ?: return
        setState {
            copy(
                totalPoint = card.totpoints.toIntOrNull() ?: 0,
                outOfScore = card.outofscore,
                totalRightAnswer = card.rightans,
                userRank = card.rank,
                pctl = card.pctl,
            )
        }
    }

    fun captureScreen() = setState { copy(processCaptureScreen = true) }

    fun screenCaptured() = setState { copy(processCaptureScreen = false) }
}
