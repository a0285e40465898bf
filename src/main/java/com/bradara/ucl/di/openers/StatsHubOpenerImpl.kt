/*
 * Creates the stats hub fragment on a chosen initial tab, optionally scoped to a competition
 * phase. Every path ends in the companion's createFragment, so all three overrides build bundles
 * the same way. Only openTab and openTabForPhase attach the result through the Navigator; the
 * one-argument createFragment just returns it.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.ucl.ui.statshub.StatsHubFragment
import com.bradara.ucl.ui.statshub.StatsHubFragmentBuilder

class StatsHubOpenerImpl @Inject constructor(private val navigator: Navigator) : StatsHubOpener {
    override fun openTab(competitionId: String, initialTab: StatsHubTabType, model: CompetitionPhaseModel?) {
        val statsHubFragment = createFragment(competitionId, initialTab, model)
        navigator.attachFragment(statsHubFragment)
    }

    /**
     * This behaves exactly like openTab and treats the phase model no differently.
     */
    override fun openTabForPhase(competitionId: String, initialTab: StatsHubTabType, model: CompetitionPhaseModel?) {
        openTab(competitionId, initialTab, model)
    }

    /**
     * Defaults to the OVERVIEW tab with no phase, so the "statsPhase" key is left out of the
     * bundle.
     */
    override fun createFragment(competitionId: String): StatsHubFragment =
        createFragment(competitionId, StatsHubTabType.OVERVIEW,  null)

    companion object {
        // Because it sits in the companion, it needs neither an instance nor a Navigator.
        fun createFragment(competitionId: String, initialTab: StatsHubTabType, model: CompetitionPhaseModel?): StatsHubFragment {
            val builder = StatsHubFragmentBuilder(competitionId).apply {
                // The tab is always stored; a null model leaves "statsPhase" absent rather than
                // stored as null.
                bundle.putSerializable("initialTab", initialTab)
                model?.let {
                    bundle.putParcelable("statsPhase", it)
                }
            }
            return StatsHubFragment().apply { arguments = builder.bundle }
        }
    }
}
