/*
 * Opens the stats hub detail screen. All eight parameters are passed to the fragment builder,
 * whose bundle becomes the new fragment's arguments, and the Navigator then attaches it. No value
 * is checked or defaulted on the way, so whatever the caller passes reaches the fragment as is.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragmentBuilder

class StatsHubDetailOpenerImpl @Inject constructor(private val navigator: Navigator) : StatsHubDetailOpener {
    override fun openStatsHubDetail(
        phase: CompetitionPhaseModel,
        order: Order,
        statsType: Stats.Type,
        category: String,
        competitionId: String,
        season: String,
        title: String,
        canNavigateToCompatibleFormat: Boolean
    ) {
        // The arguments are positional, and several neighbouring ones are Strings, such as
        // category, competitionId, season and title. Reordering them here would swap values
        // silently rather than fail to compile.
        val builder = StatsHubDetailFragmentBuilder(
            phase,
            order,
            statsType,
            category,
            competitionId,
            season,
            title,
            canNavigateToCompatibleFormat
        )
        val fragment: Fragment = StatsHubDetailFragment().apply {
            arguments = builder.bundle
        }

        navigator.attachFragment(fragment)
    }
}
