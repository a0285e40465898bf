/*
 * Shows one group's standings table in Compose, themed for the competition and phase passed as
 * fragment arguments. onCreate fills the arguments and then builds competitionTheme from them, and
 * Content reads that theme, so onCreate must run before the first composition. onResume logs a
 * screen view each time the screen comes back to the front. Back presses and team taps are handled
 * by the activity and teamDetailOpener, while standing taps go to the view model.
 */
package com.bradara.ucl.ui.standingsDetail

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.standings.presentation.details.StandingsDetailScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class StandingsDetailComposeFragment(
) : Hilt_StandingsDetailComposeFragment() {

    @Inject
    lateinit var teamDetailOpener: TeamDetailOpener

    @Inject
    lateinit var matchDetailOpener: MatchDetailOpener

    /**
     * Not injected: onCreate assigns it from the arguments, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var competitionTheme: CompetitionTheme

    private val viewModel: StandingsDetailComposeViewModel by viewModels()

    @Arg
    lateinit var groupId: String

    @Arg
    lateinit var competitionId: String

    /**
     * Stays null when no phase was passed, and is handed to ThemeCompetitionPhase.fromName
     * unchanged.
     */
    @Arg
    var competitionPhase: String? = null

    @Arg
    lateinit var groupInternationalName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the next step, which reads competitionId and competitionPhase, and these
        // are only set here.
        StandingsDetailComposeFragmentBuilder.injectArguments(this)

        competitionTheme = competitionThemeFactory.create(competitionId, null, ThemeCompetitionPhase.fromName(competitionPhase))
    }

    override fun onResume() {
        super.onResume()
        // Extras add the group id and the readable group name under fixed keys, so each group's
        // view can be told apart in tracking.
        val extras = Bundle().let {
            it.putString("group_id", groupId)
            it.putString("group_name", groupInternationalName)
            it
        }
        // groupId is both the content id and part of the suffix: for a group id "g1" the suffix
        // becomes "standings/g1/".
        trackScreen(
            ScreenTrackingDefinition(
                "match listing",
                "group standings",
                "standings",
                groupId,
                null,
                screenContentType = CoreContent.Type.STANDINGS,
                competition = CompetitionHelper.getSelectedCompetition(),
                screenNameSuffix = "standings/$groupId/",
                extraParameters = extras,
            )
        )
    }

    @Composable
    override fun Content() {
        provideTheme(theme = competitionTheme.theme) {
            // Arguments are positional, so their order must match the StandingsDetailScreen
            // signature. The header background comes from the same competitionTheme that supplies
            // the theme.
            StandingsDetailScreen(
                viewModel,
                groupId,
                competitionId,
                competitionPhase,
                { activity?.onBackPressed() },
                { teamId -> teamDetailOpener.openTeamDetail(teamId = teamId, competitionId = competitionId) },
                viewModel::onStandingClicked,
                competitionTheme.uiResources.getStandingsHeaderBackground(),
            )
        }
    }
}
