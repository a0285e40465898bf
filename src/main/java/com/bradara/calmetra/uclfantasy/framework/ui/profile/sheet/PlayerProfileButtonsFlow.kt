/*
 * Maps a stream of ButtonVisibility values to profile button lists: each collect reads the source
 * through a new PlayerProfileButtonsCollector that wraps the downstream collector and shares the
 * view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerProfileButtonsFlow(private val source : Flow<ButtonVisibility>,
                               private val model : PlayerProfileViewModel
) : Flow<List<ButtonData>> {

    override suspend fun collect(collector: FlowCollector<List<ButtonData>>) = source.collect(
        PlayerProfileButtonsCollector(
        collector,
        model
    )
    )

}
