/*
 * Turns each emitted filter-options value into the position and price dropdown titles. It builds
 * both labels with the view model's label helper first, then writes them in one setState copy, so
 * the other state fields stay as they were.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates state with position and price filter labels.
 */
internal class PositionAndPriceLabelUpdater(
    val modelTypeSafe: CreatePlayerFilterViewModel,
) : FlowCollector<FilterOptions> {
    override suspend fun emit(response: FilterOptions) {
        val filterData = response
        // A null position label is stored as an empty string, so positionTitle never becomes null.
        val positionLabel = modelTypeSafe.teamFilterDropDownLabelHelper.getPositionDropdownLabel(
            filterData,
        ) ?: ""
        val priceInLowerLimit: String =
            modelTypeSafe.teamFilterDropDownLabelHelper.getPriceDropdownLabel(filterData)
        modelTypeSafe.setState { previousState ->
            return@setState previousState.copy(
                positionTitle = positionLabel,
                priceTitle = priceInLowerLimit
            )

        }
    }
}
