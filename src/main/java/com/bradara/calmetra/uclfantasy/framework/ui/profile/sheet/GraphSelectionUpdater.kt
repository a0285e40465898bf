/*
 * Counterpart to the stats updater: when the selected match day changes, it rebuilds the graph
 * list from the view model's latest stats and the new selection.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.MediatorLiveData

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.GraphUiModel

internal class GraphSelectionUpdater(
    private val data: MediatorLiveData<List<GraphUiModel>>,
    private val model: PlayerProfileViewModel
) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        // Stats are read at call time, so a selection made before stats arrive passes null stats.
        data.value = graphPointsFrom(
            playerDetailStats = model.playerDetailStats.value,
            selectedMatchDayId = value
        )
    }
}
