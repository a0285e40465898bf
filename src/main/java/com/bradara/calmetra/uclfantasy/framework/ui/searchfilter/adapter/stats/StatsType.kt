package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats

/**
 * The kinds of player-row stat column: [type] is the config column's type string, [typeId] the
 * row adapter's view type.
 */
enum class StatsType(val type: String, val typeId: Int) {
    DEFAULT("default", 0),
    STAR("star", 1),
    PRICE("price", 2),
    PERCENT("percent", 3),
    TEAM("team", 4)
}
