package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@FragmentWithArgs
class GroupStandingsMatchGroupDetailFragment : Hilt_GroupStandingsMatchGroupDetailFragment() {

  @Arg
  lateinit var groupId: String

  @Inject
  lateinit var standingsRepository: StandingsRepository

  @Inject
  lateinit var followedTeamsController: FollowedTeamsController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills groupId from the fragment arguments. It must run before loadData reads the lateinit
    // property, or that read throws.
    GroupStandingsMatchGroupDetailFragmentBuilder.injectArguments(this)
    // Computed in onCreate so the flag is set before the view is created and loading starts.
    isStandingsDisabled = !rsRepository().isStandingsEnabled(matchArgs().competitionId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startLoading()
  }

  override fun loadData() {
    // Settings and footnotes are read on the calling thread before the IO coroutine starts, so the
    // config is fixed for this load.
    val followedTeams = followedTeamsController.getFollowedTeamIds()
    val isRankingDisplayed = rsRepository().isRankingDisplayed(matchArgs().competitionId)
    val isStandingsEnabled = rsRepository().isStandingsEnabled(matchArgs().competitionId)
    val standingsBottomFootnote = rsRepository().getStandingsFootnote(matchArgs().competitionId)
    val standingsLegendFootnote =
      FootnoteTextWithLink.from(rsRepository().getStandingsLegendFootnote(matchArgs().competitionId))
    val config = GroupStandingsDataModelConfig(
      followedTeams = followedTeams,
      highlightedTeams = listOf(matchArgs().homeTeam.id, matchArgs().awayTeam.id),
      standingsLinkAction = StandingsLinkAction.NO_ACTION,
      showFormGuide = false,
      isRankingDisplayed = isRankingDisplayed,
      standingsEnabled = isStandingsEnabled,
      standingsBottomFootnote = standingsBottomFootnote,
      standingsLegendFootNote = standingsLegendFootnote
    )
    // Loading and mapping run on IO; only the adapter update switches to Main
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      val standings = standingsRepository.loadStandingsForGroup(groupId, matchArgs().competitionId)
      // A null result at any step (no standings, no data model, no UI model) ends in showError
      // instead of content.
      standings?.let { groupStandings ->
        IGroupStandingsDataModelImpl.createFromGroupStandings(
          groupStandings,
          config,
          null,
          isMatchPage = true,
          getTeamBadgeUrl = rsRepository()::getTeamBadgeUrlFormat
        )?.let { impl ->
          val divider = rsRepository()
            .getContent(CoreContent.Type.STANDINGS, impl.standingsCompetitionId)
            ?.standingsLeagueFormat?.divider
          impl.toGroupStandingUIModel().withDividers(divider = divider)?.let { uiModel ->
            withContext(Dispatchers.Main) {
              contentAdapter().data = listOf(uiModel)
              showContent()
            }
          } ?: showError()
        } ?: showError()
      } ?: showError()
    }
  }

  override fun trackCardGroupingExpanded() {
    // For match id 123 this gives "match/123/standings/".
    val path = "match/${matchArgs().matchId}/standings/"
    val competition = CompetitionHelper.getSelectedCompetition()

    trackScreenWithConfig(
      ScreenTrackingDefinition(
        screenContainer = "standings",
        screenCd8 = "card grouping expanded",
        contentType = "standings",
        selectedCompetition = competition,
        screenPath = path
      )
    )
  }
}
