/*
 * Hosts the simulator screen as a Compose fragment. onCreate copies the arguments into
 * competitionId, and the lazily created view model is then built from that id and the injected
 * link handler. Content passes the view model, with the base class's theme and resources, to
 * SimulatorScreen. On pause the fragment reports how many simulations have been done, read from
 * the view model's current state.
 */
package com.bradara.ucl.ui.simulator

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.simulator.presentation.SimulatorScreen
import com.bradara.feature.simulator.presentation.SimulatorScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class SimulatorFragment : Hilt_SimulatorFragment() {

    @Inject
    lateinit var viewModelFactory: SimulatorScreenViewModel.Factory

    // The assisted factory takes the fragment's competition and link handler.
    private val viewModel: SimulatorScreenViewModel by viewModels {
        // This factory runs on the first access of viewModel, so competitionId must be non-null by
        // then or the !! throws. onCreate fills competitionId before Content reads viewModel.
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the assisted factory returns a
             * SimulatorScreenViewModel whatever class is requested.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(competitionId!!, linkNavigationHandler) as T
        }
    }

    @Inject
    lateinit var linkNavigationHandler: LinkNavigationHandler

    override fun onPause() {
        super.onPause()
        // Nothing is tracked unless the state, its page data and its header info are all present.
        // With 3 of 8 matches simulated, the label reads "Simulations done - 3/8" and is sent as
        // both the label and the interaction metadata.
        viewModel.getCurrentState()?.simulatorPageData?.headerInfo?.run {
            "Simulations done - $simulatedMatchesCount/$simulationMatchesCount"
        }?.let { label ->
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "simulator_total_simulations",
                    label,
                    "simulator",
                    extraMetadata = mapOf("interaction" to label)
                )
            )
        }
    }

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Arg
    @JvmField
    var competitionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's factory reads competitionId; it is set here from the arguments.
        SimulatorFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        SimulatorScreen(theme = themeProvider.theme, uiResources, viewModel)
    }
}
