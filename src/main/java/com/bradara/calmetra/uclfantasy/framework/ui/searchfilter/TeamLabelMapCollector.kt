/*
 * Turns each dropdown label value into its team label string and forwards it to the wrapped
 * collector.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import kotlinx.coroutines.flow.FlowCollector

internal class TeamLabelMapCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ListingFilterDropDownLabel> {

    override suspend fun emit(value: ListingFilterDropDownLabel) {
        collector.emit(value.teamLabel)
    }
}
