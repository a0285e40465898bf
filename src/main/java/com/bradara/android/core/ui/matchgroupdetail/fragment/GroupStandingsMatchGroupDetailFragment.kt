/*
 * Shows the standings table of one group for a match, with the match's two teams highlighted and
 * followed teams passed in as favourites. onCreate must inject groupId before refreshData runs.
 * refreshData first reads the competition's display settings and footnotes into a config on the
 * calling thread. It then loads the group standings on IO, turns them into a data model and then a
 * UI model with dividers, and hands that to the adapter on Main. A missing result at either step
 * shows the error state instead, and trackScreen reports the screen under a path built from the
 * match id.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.os.Bundle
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
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class GroupStandingsMatchGroupDetailFragment : Hilt_GroupStandingsMatchGroupDetailFragment() {

  /**
   * Id of the group whose standings are loaded. It is read only in refreshData, after onCreate has
   * injected it.
   */
  @Arg
  lateinit var groupId: String

  @Inject
  lateinit var standingsRepository: StandingsRepository

  @Inject
  lateinit var followedTeamsController: FollowedTeamsController

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills groupId from the fragment arguments. It must run before refreshData reads the lateinit
    // property, or that read throws.
    GroupStandingsMatchGroupDetailFragmentBuilder.injectArguments(this)
  }

  override fun refreshData() {
    // These lookups run synchronously on whichever thread calls refreshData, before the coroutine
    // starts, and their results are fixed in config for this load.
    val followedTeams = followedTeamsController.getFollowedTeamIds()
    val isRankingDisplayed = rSRepository.isRankingDisplayed(args.competitionId)
    val isStandingsEnabled = rSRepository.isStandingsEnabled(args.competitionId)
    val standingsBottomFootnote = rSRepository.getStandingsFootnote(args.competitionId)
    val standingsLegendFootnote =
      FootnoteTextWithLink.from(rSRepository.getStandingsLegendFootnote(args.competitionId))
    // Both teams of the match are always highlighted, while followed teams are passed separately
    // as favourites. A team can be in both lists.
    val config = GroupStandingsDataModelConfig(
      favouriteTeamIds = followedTeams,
      highlightedTeamIds = listOf(args.homeTeam.teamId, args.awayTeam.teamId),
      linkAction = StandingsLinkAction.NO_ACTION,
      isRankingEnabled = isRankingDisplayed,
      isStandingsEnabled = isStandingsEnabled,
      footnoteText = standingsBottomFootnote,
      footnoteTextWithLink = standingsLegendFootnote
    )
    // Loading and mapping run on IO; only the adapter update switches to Main
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      // The coroutine belongs to the view lifecycle, so destroying the view cancels it. The
      // withContext switches to Main then do not run the adapter update after cancellation.
      val standings = standingsRepository.loadStandingsForGroup(groupId, args.competitionId)
      // A null result at any step (no standings, no data model) ends in showError
      // instead of content.
      standings?.let { groupStandings ->
        IGroupStandingsDataModelImpl.createFromGroupStandings(
          groupStandings,
          config,
          null,
          rSRepository::getTeamsBadgeUrl,
          withFormGuide = false
        )?.let { impl ->
          val divider = rSRepository
            .getContent(CoreContent.Type.STANDINGS, impl.groupCompetitionId)
            ?.standingsLeagueFormat?.divider
          // The divider is looked up with the data model's own groupCompetitionId, not
          // args.competitionId. If the content, its league format or the divider is missing, null
          // is passed to withDividers.
          impl.toGroupStandingUIModel().withDividers(divider).let { uiModel ->
            withContext(Dispatchers.Main) {
              // The adapter holds exactly one item, the whole group table, replacing anything
              // shown before. notifyDataSetChanged then redraws the list.
              adapter.items = listOf<Any>(uiModel)
              adapter.notifyDataSetChanged()
              showContent()
            }
          }
        } ?: withContext(Dispatchers.Main) { showError() }
      } ?: withContext(Dispatchers.Main) { showError() }
    }
  }

  override fun trackScreen() {
    // For matchId 42 this gives match/42/standings/, which is passed as the screen name suffix.
    val path = "match/${args.matchId}/standings/"
    val competition = CompetitionHelper.getSelectedCompetition()

    trackScreen(
      ScreenTrackingDefinition(
        pageType = "standings",
        innerPageSubType = "card grouping expanded",
        contentSection2 = "standings",
        competition = competition,
        screenNameSuffix = path
      )
    )
  }
}
