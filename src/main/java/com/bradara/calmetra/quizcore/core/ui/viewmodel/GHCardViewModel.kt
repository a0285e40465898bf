/*
 * Drives the card screen. It seeds state with the store's language code, takes a game id, and on
 * fetch calls the use case, copying the returned config's title, body, image URL and button text
 * into state. Loading is signalled through Loading events, which handleEvent turns into the
 * showLoading flag: true before the request and false after either outcome. Each state change goes
 * through a small copy helper on State. setGameId has to run before fetchCardConfigDetails,
 * because the fetch reads gameId from the current state.
 */
package com.bradara.calmetra.quizcore.core.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.business.interactor.GHCardDetails
import com.bradara.calmetra.quizcore.core.business.interactor.GHCardUseCase
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath
import com.bradara.calmetra.quizcore.core.eventtracking.Track
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GHCardViewModel @Inject constructor(
    private val ghCardUseCase: GHCardUseCase,
    val store: Store,
    val track: Track
) :
    BaseViewModel<GHCardContractor.Event, GHCardContractor.State, GHCardContractor.Effect>() {

    /**
     * Runs once on construction, so systemLanguage holds the store's language code as it was at
     * that moment.
     */
    init {
        setState {
            applyLanguage(this@GHCardViewModel)
        }
    }

    fun fetchCardConfigDetails() {
        // Refresh the feed buster before every fetch
        BusterData.refreshBuster(GetEndpointPath.FEED)
        setEvent(GHCardContractor.Event.Loading(true))
        viewModelScope.launch {
            when (val result = ghCardUseCase.invoke(uiState.gameId)) {
                is UseCaseResult.Failure -> {
                    // A failure keeps any previously loaded card fields and only hides the loading
                    // indicator.
                    setEvent(GHCardContractor.Event.Loading(false))
                }
                is UseCaseResult.Success -> {
                    setState {
                        // The config's cardTitle, cardBody, cardImageUrl and cardButton fill
                        // title, subTitle, imageUrl and buttonText, while translations come from
                        // the details object.
                        buildLoadedState(result.data, result.data.ghCardConfigModel)
                    }
                    setEvent(GHCardContractor.Event.Loading(false))
                }
            }
        }
    }

    fun refreshTranslation() {
        // Does nothing until a fetch has succeeded at least once, since only buildLoadedState sets
        // initializationComplete.
        if (uiState.initializationComplete) {
            fetchCardConfigDetails()
        }
    }

    fun setGameId(gameId: String) {
        setState {
            withGameId(gameId)
        }
    }

    override fun createInitialState(): GHCardContractor.State {
        return GHCardContractor.State()
    }

    override fun handleEvent(event: GHCardContractor.Event) {
        when (event) {
            is GHCardContractor.Event.Loading -> setState {
                withLoading(event)
            }
        }
    }
}

private fun GHCardContractor.State.applyLanguage(viewModel: GHCardViewModel): GHCardContractor.State {
    return copy(
        systemLanguage = viewModel.store.languageCode
    )
}

private fun GHCardContractor.State.withGameId(gameId: String): GHCardContractor.State {
    return copy(
        gameId = gameId
    )
}

private fun GHCardContractor.State.withLoading(event: GHCardContractor.Event.Loading): GHCardContractor.State {
    return copy(
        showLoading = event.value
    )
}

private fun GHCardContractor.State.buildLoadedState(
    data: GHCardDetails,
    config: GHCardConfigModel
): GHCardContractor.State {
    // Setting initializationComplete here is what lets later refreshTranslation calls trigger a
    // refetch.
    return copy(
        translations = data.ghCardTranslation,
        ghCardConfigModel = config,
        title = config.cardTitle,
        subTitle = config.cardBody,
        imageUrl = config.cardImageUrl,
        buttonText = config.cardButton,
        initializationComplete = true
    )
}
