/*
 * Applies a competition switcher choice by rebuilding the season stats for that competition and
 * its phase; a null item leaves the state unchanged.
 */
package com.bradara.android.core.ui.player.seasonstats

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem

internal class OnCompetitionSelectedLambda(
    private val item: CompetitionSwitcherItem?,
    private val viewModel: PlayerSeasonStatsViewModel
) {
    suspend operator fun invoke() {
        item?.let { competitionSwitcherItem ->
            viewModel.showSeasonStats(
                competitionId = competitionSwitcherItem.competitionId,
                phaseName = competitionSwitcherItem.phase
            )
        }
    }
}
