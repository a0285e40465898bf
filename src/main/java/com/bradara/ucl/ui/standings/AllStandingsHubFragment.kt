package com.bradara.ucl.ui.standings

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.ucl.ui.base.ComposeScreenFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The standings hub. Its content is AllStandingsHubContent, which reads the theme, resources and
 * competition theme factory that ComposeScreenFragment injects.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class AllStandingsHubFragment : Hilt_AllStandingsHubFragment() {

    internal val viewModel: AllStandingsComposeHubViewModel by viewModels {
        AllStandingsComposeHubViewModel.provideFactory(viewModelFactory)
    }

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills the @FragmentArg fields from the arguments bundle. It must run before
        // Content, which reads competitionId, themeName, competitionPhase and showInfoPrompt.
        AllStandingsHubFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // A missing or unknown phase argument gives a null phase to the theme lookup.
        val phase = remember { ThemeCompetitionPhase.fromName(competitionPhase) }
        val theme = remember { themeProvider.getThemeForCompetition(themeName, competitionPhase = phase) }
        provideTheme(theme) {
            AllStandingsHubContent(this, phase)()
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
        StandingsTrackingHelper.trackStandingsScreen(isLeagueTable = viewModel.isStandingsLeagueFormat())
    }
}
