/*
 * Hosts a match's group standings as a Compose screen inside a fragment. onCreate copies the
 * fragment arguments into the @Arg fields. onCreateView builds the tap callbacks and a competition
 * theme from those fields, then hands both to the standings screen with the view model and the
 * group, competition and team ids. Team and full-table taps leave through the injected openers,
 * while the read-full-procedure tap goes to the view model.
 */
package com.bradara.android.core.ui.matchdetail.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.presentation.MatchStandingsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class MatchStandingsComposeFragment : Hilt_MatchStandingsComposeFragment() {

  @Inject
  lateinit var themeProvider: ThemeProvider

  @Inject
  lateinit var competitionThemeFactory: CompetitionTheme.Factory

  @Arg
  lateinit var groupId: String

  @Arg
  lateinit var competitionId: String

  @Arg
  lateinit var homeTeamId: String

  @Arg
  lateinit var awayTeamId: String

  @Arg(required = false)
  var seasonYear: String? = null

  /**
   * Optional and may stay null. Its name picks the theme phase and is passed on as phaseName when
   * the full table opens.
   */
  @Arg(required = false)
  var phase: CompetitionPhaseModel? = null

  @Inject
  lateinit var uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>

  @Inject
  lateinit var standingsOpener: StandingsOpener

  @Inject
  lateinit var teamDetailOpener: TeamDetailOpener

  @Inject
  lateinit var matchDetailOpener: MatchDetailOpener

  @Inject
  lateinit var selritiaPostsTracking: SelritiaPostsTracking

  /**
   * Uses the default viewModels() factory, so the ids reach the screen as composable parameters
   * below rather than through a factory here.
   */
  private val viewModel: MatchStandingsViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onCreateView, since every id and the phase read there come from these
    // fields, and an unset lateinit id would throw.
    MatchStandingsComposeFragmentBuilder.injectArguments(this)
  }

  /**
   * A team tap with a null id is ignored, and any other team tap opens that team's page within
   * competitionId.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The callbacks read their openers only when tapped. A standing row's own action opens
    // nothing here.
    val standingsNavigation = StandingsNavigation(
      onCTAClicked = { onSeeFullTableClicked(it) },
      onTeamClicked = { teamId ->
        teamId?.let { teamDetailOpener.openTeamDetail(teamId = it, competitionId = competitionId) }
      },
      onStandingClicked = { _, _, _, _ -> },
      onReadFullProcedureClick = viewModel::onReadFullProcedureClick,
    )
    // The competition's theme in the match's phase (ALL or a missing phase picks none).
    val theme = competitionThemeFactory.create(competitionId, null, ThemeCompetitionPhase.fromName(phase?.name)).theme
    // theme and standingsNavigation are made once per view creation and captured by the content
    // lambda, so recompositions reuse them.
    return ComposeView(requireContext()).apply {
      setContent {
        provideTheme(theme) {
          MatchStandingsScreen(
            standingsNavigation = standingsNavigation,
            vm = viewModel,
            groupId = groupId,
            competitionId = competitionId,
            homeTeamId = homeTeamId,
            awayTeamId = awayTeamId,
          )
        }
      }
    }
  }

  /**
   * Opens this group's standings under the tapped table's group name, in the match's phase.
   */
  private fun onSeeFullTableClicked(group: GroupStandingUIModel?) {
    // The group id always comes from the fragment argument, not the tapped table. A null group
    // sends an empty name, and a null phase sends a null phaseName.
    standingsOpener.openStandings(
      groupId = groupId,
      groupInternationalName = group?.groupInternationalName.orEmpty(),
      competitionId = competitionId,
      phaseName = phase?.name,
    )
  }

}
