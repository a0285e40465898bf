package com.bradara.feature.teamdetail.presentation.subscreens.squad

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class SquadViewModel @Inject constructor(private val playerDetailOpener: PlayerDetailOpener) :
    ViewModel() {
    /**
     * Collectors see Loading until another state is assigned here.
     */
    internal val mutableUiState: MutableStateFlow<UIState<*>> =
        MutableStateFlow(UIState.Loading.instance)
    /**
     * Read-only view of the same flow, for the screen to collect.
     */
    val uiState: StateFlow<UIState<*>> = mutableUiState

    /** A tap on a player of the list opens that player's detail, in the squad's competition. */
    fun onPlayerClicked(playerId: String) = playerDetailOpener.openPlayerDetail(playerId, null, null,
        mutableListOf(PlayerDetailParams(((uiState.value as UIState.Success<*>).data as SquadState).activeCompetitionId)))
}
