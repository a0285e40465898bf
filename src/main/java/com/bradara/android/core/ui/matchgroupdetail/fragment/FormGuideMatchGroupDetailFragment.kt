/*
 * Shows the form guide for one match inside the match group detail screen. refreshData asks the
 * repository for a form guide of the match's home and away teams over five matches and puts the
 * single result into the adapter, or shows the error state when nothing comes back. trackScreen
 * reports the screen with a path built from the match id.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MatchGroupDetailFragment::class)
@FragmentWithArgs
class FormGuideMatchGroupDetailFragment : Hilt_FormGuideMatchGroupDetailFragment() {

  @Inject
  lateinit var dataCardRepository: DataCardRepository

  /**
   * Nothing loads while the fragment has no context. The captured context is not used past this
   * check.
   */
  override fun refreshData() {
    context?.let { context ->
      val config = FormGuideUIConfig(false, true, false)

      // The coroutine is tied to the view lifecycle, so the load is cancelled when the view is
      // destroyed.
      viewLifecycleOwner.lifecycleScope.launch {
        dataCardRepository.loadMatchFormGuide(
          matchId = args.matchId,
          homeTeamId = args.homeTeam.teamId,
          awayTeamId = args.awayTeam.teamId,
          config = config,
          competitionId = args.competitionId,
          seasonYear = args.seasonYear,
          phaseSlug = args.phaseName,
          numberOfMatches = Integer.valueOf(5)
        )
          .apply {
            // A null form guide leads to the error state. Otherwise the whole form guide becomes
            // the adapter's only item, replacing anything shown before.
            if (this != null) {
              adapter.items = listOf<Any>(this)
              adapter.notifyDataSetChanged()
              showContent()
            } else {
              showError()
            }
          }

      }
    }
  }

  override fun trackScreen() {
    // For matchId 42 this gives match/42/formguide/, which is passed as the screen name suffix.
    val path = "match/${args.matchId}/formguide/"
    val competition = CompetitionHelper.getSelectedCompetition()

    trackScreen(
      ScreenTrackingDefinition(
        pageType = "form guide",
        innerPageSubType = "card grouping expanded",
        contentSection2 = "form guide",
        competition = competition,
        screenNameSuffix = path
      )
    )
  }
}
