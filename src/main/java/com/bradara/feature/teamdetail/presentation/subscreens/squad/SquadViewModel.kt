package com.bradara.feature.teamdetail.presentation.subscreens.squad

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.navigation.PlayerDetailOpener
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
    private val mutableUiState: MutableStateFlow<UIState<*>> =
        MutableStateFlow(UIState.Loading.instance)
    /**
     * Read-only view of the same flow, so only this class can emit.
     */
    val uiState: StateFlow<UIState<*>> = mutableUiState
}
