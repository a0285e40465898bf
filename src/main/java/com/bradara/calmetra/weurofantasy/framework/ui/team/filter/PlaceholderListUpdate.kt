/*
 * Copies the view model's current placeholder list into its filter state through a single state
 * update.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel

private object PlaceholderListUpdate {

    suspend fun update(model: CreatePlayerFilterViewModel, value: Boolean) {
        // The copy keeps every other state field as it was.
        model.setState { state ->
            state.copy(
                updatedPlayerPlaceholderList = model.updatedPlayerPlaceholderList
            )
        }
    }

}
