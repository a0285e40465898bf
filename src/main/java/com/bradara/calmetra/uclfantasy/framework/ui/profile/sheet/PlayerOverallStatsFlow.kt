/*
 * Maps a stream of player detail stats to overall stats UI models: each collect wraps the
 * downstream collector in a new PlayerOverallStatsCollector sharing the view model, so every
 * upstream value yields one UI value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerOverallStatsFlow(private val source : Flow<PlayerDetailStats?>,
                             private val model : PlayerProfileViewModel) : Flow<OverallStatsUiModel?> {

    override suspend fun collect(collector: FlowCollector<OverallStatsUiModel?>) = source.collect(
        PlayerOverallStatsCollector(collector, model)
    )


}
