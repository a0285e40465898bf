/*
 * Asks the view model's label helper for position and price dropdown labels built from the given
 * filter options, then stores both in one state update.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions

private object PositionAndPriceLabelUpdate {

    suspend fun update(model: CreatePlayerFilterViewModel, filterOption: FilterOptions) {
        // A null position label becomes an empty string.
        val positionLabel = model.teamFilterDropDownLabelHelper.getPositionDropdownLabel(
            filterOption
        ).orEmpty()
        val pricelabel = model.teamFilterDropDownLabelHelper.getPriceDropdownLabel(filterOption)
        // Both labels are computed before this call, so they land in a single state change and are
        // never applied separately.
        model.setState { state ->
            state.copy(
                positionDropDownLabel = positionLabel,
                priceDropDownLabel = pricelabel
            )
        }

    }

}
