/*
 * Adapts a StatsTypeGroup and a list of row view models to the collapsible card interface. Title
 * and expanded state are read from the group each time they are accessed.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.stats.common.models.StatsTypeGroup

internal class StatsComparisonCollapsibleCard(
    private val group: StatsTypeGroup,
    private val items: ArrayList<StatsRowViewModel>,
) : StatsCollapsibleCardViewModel {
    // The expanded state is taken from the group, so toggling does nothing here.
    override fun expand() {
    }

    override fun collapse() {
    }

    /**
     * This is read on every access, so a change to group.expanded shows without rebuilding the
     * card.
     */
    override val isExpanded: Boolean
        get() = group.expanded

    override val title: ComposeStringBuilder
        get() = ComposeStringBuilder(resId = group.nameRes)

    /**
     * Returns the list passed to the constructor itself, not a copy.
     */
    override val rows
        get() = items
}
