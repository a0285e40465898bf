/*
 * Rebuilds the graph list whenever player stats change. It pairs the new stats with the match day
 * the view model has selected at that moment, and pushes the result into the mediator.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.MediatorLiveData

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.GraphUiModel

internal class GraphPointsUpdater(
    private val data: MediatorLiveData<List<GraphUiModel>>,
    private val model: PlayerProfileViewModel
) : (PlayerDetailStats?) -> Unit {
    override fun invoke(value: PlayerDetailStats?) {
        // Setting value directly means this must run on the main thread, as LiveData requires.
        data.value = graphPointsFrom(
            playerDetailStats = value,
            selectedMatchDayId = model.selectedMatchDayId.value
        )
    }
}
