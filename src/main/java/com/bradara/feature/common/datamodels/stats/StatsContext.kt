package com.bradara.feature.common.datamodels.stats

/**
 * Which statistics a screen shows: a season's or a match's.
 */
enum class StatsContext {
    SEASON_STATS,
    MATCH_STATS
}
