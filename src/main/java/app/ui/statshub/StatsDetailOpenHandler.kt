/*
 * Adapts a six-argument stats-detail callback into a single call on the fragment's
 * statsHubDetailOpener. The positional parameters are named, and order, stats key and the sorting
 * flag are taken from the category.
 */
package app.ui.statshub

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.stats.common.models.Stats
import com.bradara.ucl.ui.statshub.StatsHubFragment

class StatsDetailOpenHandler(
    val fragment: StatsHubFragment
) : Function6<String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category, CompetitionPhaseModel, String, Unit> {

    override fun invoke(p1: String, p2: Stats.Type, p3: ComposeStringBuilder, p4: RSStatsHubConfig.Category, p5: CompetitionPhaseModel, p6: String) {
        val competitionId = p1
        val type = p2
        val title = p3
        val category = p4
        val phaseModel = p5
        val season = p6

        // A category with no order falls back to descending. The title builder is resolved against
        // the fragment's context, so requireContext throws if the fragment is not attached.
        fragment.statsHubDetailOpener.open(
            phaseModel,
            category.getOrder() ?: Order.DESC,
            type,
            category.getStatsKey(),
            competitionId,
            season,
            title.resolve(fragment.requireContext()),
            category.getApplySorting()
        )
    }
}
