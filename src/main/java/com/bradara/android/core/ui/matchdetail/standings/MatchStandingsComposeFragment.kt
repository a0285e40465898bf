package com.bradara.android.core.ui.matchdetail.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@FragmentWithArgs
class MatchStandingsComposeFragment : Hilt_MatchStandingsComposeFragment() {

  @Inject
  lateinit var themeProvider: ThemeProvider

  @Inject
  lateinit var competitionThemeFactory: CompetitionTheme.Factory

  @Arg(bundler = ParcelerArgsBundler::class)
  lateinit var groupId: String

  @Arg
  lateinit var competitionId: String

  @Arg
  lateinit var homeTeamId: String

  @Arg
  lateinit var awayTeamId: String

  @Arg(required = false)
  var seasonYear: String? = null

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

  private val viewModel: MatchStandingsViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onCreateView, because the click lambdas and onSeeFullTableClicked read these
    // arguments.
    MatchStandingsComposeFragmentBuilder.injectArguments(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The callbacks read requireContext only when tapped. A tap after the fragment detaches would
    // throw.
    val standingsNavigation = StandingsNavigation(
      onCTAClicked = { onSeeFullTableClicked() },
      onTeamClicked = { team, _ ->
        selritiaPostsTracking.trackTeamTap(team.name, "match-event")
        teamDetailOpener.openTeam(
          context = requireContext(),
          competitionId = competitionId,
          seasonId = seasonYear.orEmpty(),
          phase = phase?.phaseType.orEmpty(),
          teamId = team.id
        )
      },
      onStandingClicked = { standingModel, match ->
        standingModel.match.run {
          // Tracking fires on every standing tap, even when the guard below skips navigation.
          selritiaPostsTracking.trackScoreTap(
            awayScore = awayScore,
            homeScore = homeScore,
            eventId = "standing-header"
          )
          // Describes the tapped standing's match, not the match that this fragment was opened
          // for.
          val matchEvent = LocalMatchEvent(
            id = matchId,
            matchStatus = matchStatus,
          )
          // Navigation only happens when the home team id is not the literal text "null". The away
          // team is not checked.
          if (home.team?.id != "null") {
            matchDetailOpener.openMdIntent(
              context = requireContext(),
              homeTeamId = home.team.id,
              awayTeamId = away.team.id,
              groupId = standingModel.group.groupId,
              matchEvent = matchEvent,
              competitionId = competitionId,
              seasonYear = seasonYear.toString(),
            )
          }
        }
      },
      onReadFullStandingsClicked = viewModel::onReadFullProcedureClick
    )
    return ComposeView(requireContext()).apply {
      setContent {
        MatchStandingsContent(
          binders = listOf(themeProvider, viewModel, competitionThemeFactory, uiResourcesProvider),
          standingsData = standingsNavigation
        )
      }
    }
  }

  private fun onSeeFullTableClicked() {
    // When seasonYear or phase was not supplied, null is passed through here. The team callback
    // above passes empty strings instead.
    standingsOpener.openStandings(requireContext(), groupId, competitionId, seasonYear, phase, awayTeamId)
  }

}
