/*
 * Holds the UI state of one match's info panel and is built by Dagger through the assisted
 * factory, which supplies the match, competition, season and phase. The competition, season and
 * phase pick the resource value that is passed as phaseIndex to both config flows, while the
 * competition alone picks the theme. The state starts as Loading. Each non-null value from the
 * load flow, and after that from the update flow, becomes Success, and each null becomes Error.
 * Fragments get the view model through createMatchInfoViewModel, scoped to their own view model
 * store.
 */
package com.bradara.feature.match.presentation.matchinfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.ucl.di.matchcenter.MatchInfoConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = MatchInfoScreenViewModelFactory::class)
class MatchInfoScreenViewModel @AssistedInject constructor(
    matchInfoConfig: MatchInfoConfig,
    themeProvider: ThemeProvider,
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    @Assisted("matchId") matchId: String,
    @Assisted("competitionId") competitionId: String,
    @Assisted("seasonYear") seasonYear: String,
    @Assisted("phase") phase: String?
) : ViewModel() {

    val matchId: String = matchId
    /**
     * A null phase, or one that names no theme phase, gives no theme phase.
     */
    val phaseIndex: Int =
        uiResources.getResourcesForCompetition(
            competitionId,
            seasonYear , ThemeCompetitionPhase.fromName(phase)
        ).getMatchesHeaderBackground()
    /**
     * Only the competition selects the theme; both other arguments are passed as null.
     */
    val theme: Theme = themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null)

    /**
     * Stays Loading until the first value from the load flow is emitted.
     */
    private val _uiState: MutableStateFlow<UIState<MatchInfoUiState>> = MutableStateFlow(UIState.Loading)
    val uiState: StateFlow<UIState<MatchInfoUiState>> = _uiState
    init {
        viewModelScope.launch {
            // collectLatest suspends until the load flow completes, so the update subscription
            // below starts only after that; a load flow that never completes keeps updates from
            // ever being collected.
            matchInfoConfig.loadMatchInfo(phaseIndex, matchId).collectLatest { data: MatchInfoComponentData? ->
                viewModelScope.launch {
                    if (data != null) {
                        _uiState.emit(UIState.Success(MatchInfoUiState(matchInfoData = data)))
                    } else {
                        _uiState.emit(UIState.Error())
                    }
                }
            }
            // Updates use the same mapping as the load: non-null data replaces the state with
            // Success, and null replaces it with Error.
            matchInfoConfig.subscribeMatchUpdates(phaseIndex, matchId).collectLatest { data: MatchInfoComponentData? ->
                viewModelScope.launch {
                    if (data != null) {
                        _uiState.emit(UIState.Success(MatchInfoUiState(matchInfoData = data)))
                    } else {
                        _uiState.emit(UIState.Error())
                    }
                }
            }
        }
    }
}

/** Builds the match info view model for one match (Dagger implements it). */
@AssistedFactory
interface MatchInfoScreenViewModelFactory {
    fun create(
        @Assisted("matchId") matchId: String,
        @Assisted("competitionId") competitionId: String,
        @Assisted("seasonYear") seasonYear: String,
        @Assisted("phase") matchPhase: String?,
    ): MatchInfoScreenViewModel
}

/**
 * The match info view model of one match in the fragment's own store, made through the assisted
 * factory the first time it is read.
 */
fun Fragment.createMatchInfoViewModel(
    matchId: String,
    competitionId: String,
    seasonYear: String,
    matchPhase: String?,
): Lazy<MatchInfoScreenViewModel> =
    viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<MatchInfoScreenViewModelFactory> { factory ->
                factory.create(matchId, competitionId, seasonYear, matchPhase)
            }
        },
    )
