package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation for handling placeholder list updates.
 *
 * @param modelTypeSafe The ViewModel instance managing the state
 */
internal class PlaceholderListCollector(val modelTypeSafe: CreatePlayerFilterViewModel) :
    FlowCollector<Boolean> {
    /**
     * The emitted Boolean is ignored; every emission copies the view model's current placeholder
     * list into state.
     */
    override suspend fun emit(response: Boolean) {
        modelTypeSafe.setState { previousState ->
            return@setState previousState.copy(
                playerList = modelTypeSafe.updatedPlayerPlaceholderList
            )
        }
    }
}
