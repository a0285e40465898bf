/*
 * Drives a feature card screen in the MVI style of BaseViewModel: events arrive in handleEvent,
 * results are written with setState, and a card click becomes a one-off navigation effect.
 * InitFeatureCard loads card config and translations, stores them, and then sends FetchCardDetail
 * itself. That event compares a stored mixed preference with a mixed status fetched from the
 * network, and either fetches details normally or busts endpoints and forces a refetch. Each fetch
 * path keeps one Job and cancels its earlier run before launching a new one.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.CardEndpointManager
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.repository.MixedRepository
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.GetCardConfigAndTranslations
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.GetFeatureCardDetails
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
internal class MVIFeatureCardViewModel @Inject constructor(
    private val getCardConfigAndTranslations: GetCardConfigAndTranslations,
    private val getFeatureCardDetails: GetFeatureCardDetails,
    private val preferenceManager: PreferenceManager,
    val track : Track,
    private val bustEndpointUseCase : BustEndpointUseCase,
    private val endpointManager: CardEndpointManager,
    private val mixedRepository: MixedRepository
) : BaseViewModel<FeatureCardEvent, FeatureCardUIState, FeatureCardEffect>() {

    init {
        Logger.i(TAG, "INIT")

    }

    companion object {
        private const val TAG = "MVIFeatureCardViewModel"
    }

    /**
     * Holds the running detail collection, so a new request can stop the old collector from
     * writing featureCard.
     */
    private var fetchFeatureCard: Job? = null

    private fun fetchCardConfigAndTranslations() {
        viewModelScope.launch {
            getCardConfigAndTranslations().also { result ->
                if (result is UseCaseResult.Success) {
                    setState {
                        withCardData(result, this)
                    }
                    // Config is stored before this event is sent because fetchFeatureCardDetail
                    // does nothing while cardConfig is null; a failed result sends no event.
                    setEvent(FeatureCardEvent.FetchCardDetail(true))
                }
            }
        }
    }

    private fun fetchFeatureCardDetail(forceFetch: Boolean = false) {
        fetchFeatureCard?.cancel()
        fetchFeatureCard = viewModelScope.launch {
            setState {
                // Sets featureCard to the value already in currentState, leaving the shown card in
                // place while new details load.
                withCurrentFeatureCard(this)
            }
            // If config has not been loaded yet, the coroutine ends without requesting details.
            val cardConfig = currentState.cardConfig ?: return@launch
            // Each Success emission replaces featureCard; other results are ignored, so the last
            // good card remains.
            getFeatureCardDetails(cardConfig, forceFetch).collect { result ->
                if (result is UseCaseResult.Success) {
                    setState {
                        withFeatureCard(result, this)
                    }
                }
            }
        }
    }

    override fun createInitialState() = FeatureCardUIState()

    override fun handleEvent(event: FeatureCardEvent) {
        when (event) {
            is FeatureCardEvent.InitFeatureCard -> {
                fetchCardConfigAndTranslations()

            }

            is FeatureCardEvent.FetchCardDetail -> {
                // Cancelling the previous check means only the latest FetchCardDetail event goes
                // on to fetch or bust.
                fetchJob?.cancel()
                fetchJob = viewModelScope.launch {
                    // A missing stored value becomes -1. For example, stored 3 and status 3 take
                    // the normal fetch, while stored 3 and status 4, or a null status, bust and
                    // force the fetch.
                    val storedMixedPreferences = preferenceManager.mixedPreferences.first() ?: -1

                    val apiUrl = endpointManager.getFeatureCardMixedApiUrl()
                    val mixedEndpoint = mixedRepository.getMixedStatus(apiUrl).data
                    if (mixedEndpoint != null && storedMixedPreferences == mixedEndpoint) {
                        fetchFeatureCardDetail()
                    } else {
                        Logger.i(
                            TAG,
                            "GameStateChanged!"
                        )
                        // The bust call runs before the forced fetch is launched.
                        bustEndpointUseCase(PostEndpointSlug.BUST_AFTER_STATUS_CHANGE)
                        fetchFeatureCardDetail(forceFetch = true)
                    }
                }

            }


            is FeatureCardEvent.CardClick -> {
                // Navigation is sent as an effect carrying the card from the event, not stored in
                // state.
                setEffect { FeatureCardEffect.NavigateToGame(event.featureCard) }
            }
        }
    }


    /**
     * Acts only when the auth manager reports no login and a user is still stored; it then removes
     * that user together with the cookie and other per-user preferences.
     */
    fun clearCacheIfUserIsLoggedOut(){
        viewModelScope.launch {
            if (!FantasyCalmeTraAuthManager.isLoggedIn()) {
                // With no stored user, the coroutine returns and nothing is removed.
                val user = preferenceManager.user.first() ?: return@launch
                Logger.i("clearCacheIfUserIsLoggedOut: ")
                preferenceManager.removeUser()
                preferenceManager.removeCookie()
                preferenceManager.removePlayingPlayerTotPoints()
                preferenceManager.removeRecommendedInfoPopupShown()
                preferenceManager.removeLeagueShareAchievement()

            }
        }
    }


    private var fetchJob: Job? = null

    /**
     * The with* helpers each return a copy of the given state with only their named fields
     * replaced.
     */
    private fun withCurrentFeatureCard(
        uiState: FeatureCardUIState,
    ): FeatureCardUIState {
        return uiState.copy(
            featureCard = currentState.featureCard
        )
    }

    private fun withFeatureCard(
        data: UseCaseResult.Success<FeatureCard>,
        uiState: FeatureCardUIState
    ): FeatureCardUIState {
        return uiState.copy(
            featureCard = data.resultData,
        )
    }

    private fun withCardData(
        data: UseCaseResult.Success<GetCardConfigAndTranslations.RequiredCardData>,
        uiState: FeatureCardUIState
    ): FeatureCardUIState {
        return uiState.copy(
                    cardConfig = data.resultData.config,
                    translations = data.resultData.translations,
        )
    }
}

/**
 * Returns the value for key, or calls default when the key is absent, so mapOf("a" to
 * "b").getTranslation("x") gives "-".
 */
fun Map<String,String>.getTranslation(key: String, default: () -> String = { "-" }): String = get(key) ?: default()
