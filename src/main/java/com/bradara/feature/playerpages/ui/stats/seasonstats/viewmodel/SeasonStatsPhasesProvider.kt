/*
 * Supplies the phase options for the season stats phase selector. It reads the view model's state
 * on each call instead of capturing it when built. It is a function type, so it can be passed
 * anywhere a () -> List<Any?>? is expected. The result is untyped, so callers must check which
 * item type they get.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData

// type 0 builds the qualifying and tournament selector items; any other type reads the phases
// of the player detail content.
class SeasonStatsPhasesProvider(
    private val viewModel: PlayerSeasonStatsViewModel,
    private val type: Int,
) : () -> List<Any?>? {

    /**
     * Both branches use themeCompetitionId as it is when invoke runs, so a change on the view
     * model shows up on the next call.
     */
    override fun invoke(): List<Any?>? = viewModel.run {
        when (type) {
            // These two items are built fresh on every call and are never null; only the other
            // branch yields null, when getContent returns null.
            0 -> listOf(
                StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                    ComposeStringBuilder(
                        com.bradara.euro2016.R.string.stats_hub_qualifying_phase
                    ),
                    CompetitionPhaseModel.QUALIFYING,
                    themeCompetitionId
                ),
                StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                    ComposeStringBuilder(
                        com.bradara.euro2016.R.string.stats_hub_tournament_phase
                    ),
                    CompetitionPhaseModel.TOURNAMENT,
                    themeCompetitionId
                ),
            )
            else -> rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, themeCompetitionId)?.phasesAsCompetitions
        }
    }
}
