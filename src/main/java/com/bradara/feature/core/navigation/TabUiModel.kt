package com.bradara.feature.core.navigation

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * A tab of the match centre and its title.
 */
data class TabUiModel(
    val tab: Tab,
    val title: ComposeStringBuilder,
) {
    /** The tabs, in the order the match centre shows them ([position]). */
    enum class Tab(val position: Int) {
        OVERVIEW(0),
        TIMELINE(1),
        LINEUPS(2),
        STATS(3),
        STANDINGS(4),
        INFO(5)
    }
}
