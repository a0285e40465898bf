package com.bradara.android.core.ui.matchgroupdetail.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
@FragmentWithArgs
class FormGuideMatchGroupDetailFragment : Hilt_FormGuideMatchGroupDetailFragment() {

  @Inject
  lateinit var dataCardRepository: DataCardRepository

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    startLoading()
  }

  override fun loadData() {
    // Loading is skipped when the fragment is not attached, so neither content nor an error is
    // shown.
    context?.let { context ->
      val config = FormGuideUIConfig(false, true, false)

      // Tied to the view lifecycle, so the request is cancelled when the view is destroyed and
      // never updates a dead adapter.
      viewLifecycleOwner.lifecycleScope.launch {
        dataCardRepository.loadMatchFormGuide(
          matchId = matchArgs().matchId,
          homeTeamId = matchArgs().homeTeam.id,
          awayTeamId = matchArgs().awayTeam.id,
          config = config,
          competitionId = matchArgs().competitionId,
          seasonYear = matchArgs().seasonYear,
          phaseSlug = matchArgs().phaseName,
          numberOfMatches = Integer.valueOf(5)
        )
          .apply {
            // A null result from the repository is the only failure signal here, and it leads to
            // the error state.
            if (this != null) {
              contentAdapter().data = listOf(this)
              showContent()
            } else {
              showError()
            }
          }

      }
    }
  }

  override fun trackCardGroupingExpanded() {
    // For match id 123 this gives "match/123/formguide/".
    val path = "match/${matchArgs().matchId}/formguide/"
    val competition = CompetitionHelper.getSelectedCompetition()

    trackScreenWithConfig(
      ScreenTrackingDefinition(
        screenContainer = "form guide",
        screenCd8 = "card grouping expanded",
        contentType = "form guide",
        selectedCompetition = competition,
        screenPath = path
      )
    )
  }
}
