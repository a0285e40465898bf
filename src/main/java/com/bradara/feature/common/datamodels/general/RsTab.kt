package com.bradara.feature.common.datamodels.general

/**
 * The tabs that remote settings can turn on or off, by the name the settings give them.
 */
enum class RsTab {
    OVERVIEW,
    TIMELINE,
    LINEUPS,
    STATISTICS,
    MATCH_STATS,
    STANDINGS,
    INFO,
    MATCHES,
    BRACKET,
    RANKING,
    VIDEOS,
    ARTICLES,
    HOW_IT_WORKS,
    UPDATES,
    FESTIVAL,
    GUIDES
}
