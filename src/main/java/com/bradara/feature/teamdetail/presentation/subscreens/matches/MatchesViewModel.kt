package com.bradara.feature.teamdetail.presentation.subscreens.matches

import androidx.lifecycle.ViewModel
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt supplies every dependency, so the constructor must stay injectable.
 */
@HiltViewModel
internal class MatchesViewModel @Inject constructor(
    internal val rsRepository: RSRepository,
    internal val itemRepository: ItemRepository,
    internal val matchDetailOpener: MatchDetailOpener,
    internal val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    internal val matchPollingService: MatchPollingService,
    internal val competitionThemeFactory: CompetitionTheme.Factory,
) : ViewModel() {
    /**
     * Starts in Loading so the screen shows progress until a result is set. The screen emits the
     * tab's rows into it, built from the tab's initial data.
     */
    internal val mutableState =
        MutableStateFlow<UIState<MatchesState>>(
            UIState.Loading,
        )
    /**
     * Read-only view of the same flow, for the screen to collect.
     */
    val state: StateFlow<UIState<MatchesState>> = mutableState
}
