/*
 * Shows one competition's matches list in Compose, on ComposeScreenFragment through the
 * Hilt-generated base class. In onCreate the generated builder fills the competitionId argument.
 * The matches view model is then created lazily on first use, from that id and the city state
 * shared through an activity-scoped view model. Clicking a match hands the item to the view
 * model's detail opener.
 */
package com.bradara.ucl.ui.eventCompanion.matches

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreen
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionScreenActiveCityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class EventCompanionMatchesComposeFragment : Hilt_EventCompanionMatchesComposeFragment() {

    /**
     * This must be set by injectArguments before matchesViewModel is first read, because reading a
     * lateinit field earlier throws UninitializedPropertyAccessException.
     */
    @Arg
    lateinit var competitionId: String

    /**
     * The view model is built for this competition on the hub's selected city (shared through the
     * activity), by the assisted factory that Hilt has injected before the first access.
     */
    private val matchesViewModel: EventCompanionMatchesViewModel by viewModels {
        viewModelFactory {
            initializer { viewModelAssistedFactory.create(competitionId, activeCityViewModel.cityState) }
        }
    }

    @Inject
    lateinit var viewModelAssistedFactory: EventCompanionMatchesViewModel.Factory

    /**
     * This is scoped to the activity, so every fragment of the same activity that asks for this
     * type gets the same instance.
     */
    private val activeCityViewModel: EventCompanionScreenActiveCityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before Content is composed, so competitionId is set by the time
        // Content first reads matchesViewModel.
        EventCompanionMatchesComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // A match card opens the match's detail.
        EventCompanionMatchesScreen(
            uiState = matchesViewModel.uiState,
            uiResources = uiResources,
            emptyMessage = matchesViewModel.emptyMessage,
            onMatchClick = { matchItem ->
                matchesViewModel.matchDetailOpener.openMatchDetail(matchItem.toMatchDetailOpenerData())
            },
        )
    }
}
