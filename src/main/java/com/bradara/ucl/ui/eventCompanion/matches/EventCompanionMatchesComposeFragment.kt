package com.bradara.ucl.ui.eventCompanion.matches

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreen
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreenItem
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.feature.core.utils.UIState
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionScreenActiveCityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class EventCompanionMatchesComposeFragment : Hilt_EventCompanionMatchesComposeFragment() {

    @Arg
    lateinit var competitionId: String

    /**
     * The producer runs on first access to matchesViewModel, by which time Hilt has injected
     * viewModelFactory.
     */
    private val matchesViewModel: EventCompanionMatchesViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    @Inject
    lateinit var viewModelFactory: EventCompanionMatchesViewModel.Factory

    private val activeCityViewModel: EventCompanionScreenActiveCityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Arg fields from the arguments bundle, so competitionId is set before anything
        // reads it.
        EventCompanionMatchesComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        EventCompanionMatchesScreen(
            uiStateFlow = matchesViewModel.uiState,
            uiResources = uiResourcesProvider,
            emptyMessage = matchesViewModel.emptyMessage,
            onMatchClick = { matchId ->
                val state = matchesViewModel.uiState.value
                val selectedMatch = if (state is UIState.Success) {
                    // Other item kinds are skipped, and if several items share the id, the first
                    // one wins.
                    state.data?.items?.firstOrNull { matchItem ->
                        matchItem is EventCompanionMatchesScreenItem.EventCompanionMatchItem &&
                            matchItem.matchItem.id == matchId
                    }
                } else {
                    // Any state other than Success gives no selected match.
                    null
                }
                matchesViewModel.matchDetailOpener.openMatchDetail(
                    (selectedMatch as EventCompanionMatchesScreenItem.EventCompanionMatchItem)
                        .matchItem.toMatchDetailOpenerData(1),
                )
            },
        )
    }
}
