package com.bradara.ucl.ui.simulator

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.FragmentArg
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

    private val viewModel: SimulatorScreenViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var linkNavigationHandler: LinkNavigationHandler

    /**
     * The click is tracked only when the current state has header info; otherwise nothing is sent.
     */
    override fun onPause() {
        super.onPause()
        // The label reads, for example, "Simulations done - 3/10" and is used both as the label
        // and as the "interaction" value.
        viewModel.getCurrentState()?.simulatorPageData?.headerInfo?.run {
            "Simulations done - $simulatedMatchesCount/$simulationMatchesCount"
        }?.let { label ->
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "simulator_total_simulations",
                    label,
                    "simulator",
                    mapOf("interaction" to label)
                )
            )
        }
    }

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @FragmentArg
    @JvmField
    var competitionId: String? = null

    @Composable
    override fun Content() {
        // themeProvider and uiResources are not declared here; they come from the base fragment.
        SimulatorScreen(theme = themeProvider.theme, uiResources, viewModel)
    }
}
