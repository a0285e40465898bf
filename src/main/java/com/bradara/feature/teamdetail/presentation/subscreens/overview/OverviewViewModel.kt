/*
 * Holds the overview tab's UI state and opens player details. The state starts as Loading. It
 * becomes Success only when loadData copies the initial data's items and theme into an
 * OverviewState, and no fetching happens on the way. Several dependencies are internal, so other
 * code in the module can read them straight from the view model.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class OverviewViewModel @Inject constructor(
    private val playerDetailOpener: PlayerDetailOpener,
    internal val matchDetailOpener: MatchDetailOpener,
    internal val matchPollingService: MatchPollingService,
    internal val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    internal val competitionThemeFactory: CompetitionTheme.Factory,
    private val competitionSwitcher: CompetitionSwitcher,
    private val themeProvider: ThemeProvider,
    internal val rsRepository: RSRepository,
) : ViewModel() {

    /**
     * This flow is internal and mutable, so any code in the module can set it. uiState exposes the
     * same flow as read-only.
     */
    internal val uiStateFlow = MutableStateFlow<UIState<Any>>(UIState.Loading)
    internal val uiState: StateFlow<UIState<Any>> = uiStateFlow

    /**
     * Each call replaces the state with a new Success that points at the same items list passed
     * in. StateFlow skips the emission when the new value equals the current one.
     */
    fun loadData(tabInitialData: OverviewTabInitialData) {
        // The update runs in a coroutine tied to this view model, so it does not run if the view
        // model is cleared first.
        viewModelScope.launch {
            uiStateFlow.value = UIState.Success(
                OverviewState(
                    items = tabInitialData.items,
                    competitionTheme = tabInitialData.competitionTheme,
                )
            )
        }
    }

    /**
     * The opener gets the player id, no match or team, and a one-element list holding only the
     * competition id.
     */
    fun openPlayerDetail(competitionId: String, playerId: String) {
        playerDetailOpener.openPlayerDetail(playerId, null, null, listOf(PlayerDetailParams(competitionId)))
    }
}
