/*
 * Holds one collapsible statistics category card: its title, its rows, an expanded flag and a name
 * passed to StatsCollapsingTracker. isExpanded is fixed at construction, and expand and collapse
 * only report the toggle to the tracker. create wraps a plain String title in
 * ComposeStringBuilder.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.stats.common.StatsCollapsingTracker

data class StatsCollapsibleCardViewModelImpl(
    private val categoryTitle: ComposeStringBuilder,
    private val listOfStatistics: ArrayList<StatsRowViewModel>,
    override val isExpanded: Boolean,
    private val trackingCategoryName: String
) : StatsCollapsibleCardViewModel {

    /**
     * expand passes false and collapse passes true, each with the category name. Neither call
     * touches isExpanded, so the card's own state stays as constructed.
     */
    override fun expand() {
        StatsCollapsingTracker.trackToggle(trackingCategoryName, false)
    }

    override fun collapse() {
        StatsCollapsingTracker.trackToggle(trackingCategoryName, true)
    }

    /**
     * Returns the same ArrayList that was passed in, not a copy. Later changes to that list by the
     * caller show through here and in data-class equality.
     */
    override val rows: List<StatsRowViewModel>
        get() = listOfStatistics

    override val title: ComposeStringBuilder
        get() = categoryTitle

    companion object {
        /**
         * trackingCategoryNameResId is a String and is stored unchanged as the tracking name.
         */
        fun create(
            categoryTitle: String,
            trackingCategoryNameResId: String,
            stats: ArrayList<StatsRowViewModel>,
            expanded: Boolean
        ) =
            StatsCollapsibleCardViewModelImpl(
                categoryTitle = ComposeStringBuilder(categoryTitle),
                listOfStatistics = stats,
                isExpanded = expanded,
                trackingCategoryName = trackingCategoryNameResId
            )
    }


}
