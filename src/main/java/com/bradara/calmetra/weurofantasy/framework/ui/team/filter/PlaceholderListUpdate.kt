package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

private object PlaceholderListUpdate {

    /**
     * Copies the model's current updatedPlayerPlaceholderList into state; other state fields stay
     * unchanged.
     */
    suspend fun update(model: CreatePlayerFilterViewModel, value: Boolean) {
        model.setState { state ->
            state.copy(
                updatedPlayerPlaceholderList = model.updatedPlayerPlaceholderList
            )
        }
    }

}
