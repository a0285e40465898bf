/*
 * Turns MatchGroupDetailsArgs into group-detail fragments for statistics, head-to-head, form
 * guide, injuries and group standings. The four methods that take a titleRes only build and return
 * a fragment. openSummary, openTimeline, openLineups and openMedia each call one of them with a
 * fixed string resource and attach the result through the Navigator. openTab builds the standings
 * fragment itself and attaches it, picking its title from the remote settings held by
 * RSRepository.
 */
package com.bradara.feature.match

import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.FormGuideMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.GroupStandingsMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.HeadToHeadMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.InjuriesMatchGroupDetailFragmentBuilder
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragment
import com.bradara.android.core.ui.matchgroupdetail.fragment.StatisticsMatchGroupDetailFragmentBuilder
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.data.legacy.teasers.MatchGroupDetailsArgs
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import javax.inject.Inject

internal class MatchGroupDetailOpenerImpl @Inject constructor(
  private val navigator: Navigator,
  private val rsRepository: RSRepository
) : MatchGroupDetailOpener {

  /**
   * Returns an unattached fragment, so nothing appears on screen until a caller passes it to the
   * Navigator, as openSummary does.
   */
  override fun openStatistics(args: MatchGroupDetailsArgs, titleRes: Int): StatisticsMatchGroupDetailFragment {
    val fragmentBuilder = StatisticsMatchGroupDetailFragmentBuilder(args, titleRes)
    return fragmentBuilder.build()
  }

  override fun openHeadToHead(args: MatchGroupDetailsArgs, titleRes: Int): HeadToHeadMatchGroupDetailFragment {
    val fragmentBuilder = HeadToHeadMatchGroupDetailFragmentBuilder(args, titleRes)
    return fragmentBuilder.build()
  }

  override fun openFormGuide(args: MatchGroupDetailsArgs, titleRes: Int): FormGuideMatchGroupDetailFragment {
    val fragmentBuilder = FormGuideMatchGroupDetailFragmentBuilder(args, titleRes)
    return fragmentBuilder.build()
  }

  /**
   * The title depends on whether standings are enabled for the competition in remote settings:
   * enabled gives the club-men standings title, otherwise the core-lib standings title. groupId is
   * passed through unchanged to the standings builder.
   */
  override fun openTab(groupId: String, args: MatchGroupDetailsArgs) {
    val resourceId =
      if (rsRepository.isStandingsEnabled(args.competitionId))
        R.string.all_standings_title_club_men
      else R.string.core_lib_all_standings_title

    val fragmentBuilder = GroupStandingsMatchGroupDetailFragmentBuilder(args, groupId, resourceId)
    navigator.attachFragment(fragmentBuilder.build())
  }

  override fun openInjuries(args: MatchGroupDetailsArgs, titleRes: Int): InjuriesMatchGroupDetailFragment {
    val fragmentBuilder = InjuriesMatchGroupDetailFragmentBuilder(args, titleRes)
    return fragmentBuilder.build()
  }

  /**
   * Attaches the statistics fragment built by openStatistics, titled with the mini-card stats
   * string.
   */
  override fun openSummary(args: MatchGroupDetailsArgs) {
    val fragment = openStatistics(args, R.string.match_card_mini_card_stats)
    navigator.attachFragment(fragment)
  }

  /**
   * Attaches the injuries fragment from openInjuries with the not-playing title.
   */
  override fun openTimeline(args: MatchGroupDetailsArgs) {
    val fragment = openInjuries(args, R.string.match_group_card_injuries_not_playing)
    navigator.attachFragment(fragment)
  }

  /**
   * Attaches the head-to-head fragment from openHeadToHead with the head-to-head card title.
   */
  override fun openLineups(args: MatchGroupDetailsArgs) {
    val fragment = openHeadToHead(args, R.string.core_lib_head_to_head_card_title)
    navigator.attachFragment(fragment)
  }

  /**
   * Attaches the form-guide fragment from openFormGuide with the last-matches title.
   */
  override fun openMedia(args: MatchGroupDetailsArgs) {
    val fragment = openFormGuide(args, R.string.core_lib_club_stats_last_matches)
    navigator.attachFragment(fragment)
  }
}
