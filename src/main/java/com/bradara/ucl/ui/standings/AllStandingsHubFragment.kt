package com.bradara.ucl.ui.standings

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.android.core.ui.base.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class AllStandingsHubFragment : Hilt_AllStandingsHubFragment() {

    private val viewModel: AllStandingsComposeHubViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: AllStandingsComposeHubViewModel.Factory

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Arg
    @JvmField
    var competitionId: String? = null

    @Arg
    @JvmField
    var themeName: String? = null

    @Arg
    @JvmField
    var competitionPhase: String? = null

    @Arg
    @JvmField
    var showInfoPrompt: Boolean = true

    @Inject
    lateinit var themeProvider: ThemeProvider

    var themeFactory: CompetitionTheme.Factory? = null

    @Inject
    lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills the @FragmentArg fields from the arguments bundle. It must run before
        // onCreateView, which reads competitionId, themeName, competitionPhase and showInfoPrompt.
        AllStandingsHubFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // A missing phase argument passes a null phase to the theme lookup instead of calling
            // fromName.
            val competitionPhase =
                competitionPhase?.let { ThemeCompetitionPhase.fromName(it) }
            val theme = themeProvider.getThemeForCompetition(
                themeName,
                competitionPhase = competitionPhase
            )
            setContent {
                // If no theme is found for the name and phase, the ComposeView stays empty.
                theme?.ScreenApp(
                    titleBarConfiguration = generateTitleBarConfiguration(
                        competitionId = competitionId,
                        showInfoPrompt = showInfoPrompt,
                        competitionSwitcher = competitionSwitcher,
                        resources = resources,
                        onInfoPromptClick = SimulatorInfoPromptAction(this@AllStandingsHubFragment)
                    ),
                    uiResources = uiResourcesProvider.get(),
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forcing user-portrait on pause means screens shown after this one start in portrait,
        // whatever orientation was used here.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks the navigation again.
        StandingsTrackingHelper.processStandingsScreenNavigation(useLeaguePhaseTitle = viewModel.isLeaguePhaseCompetition())
    }
}
