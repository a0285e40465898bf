package com.bradara.feature.stats.comparison.components.header.model

/**
 * Which of the two compared items (first or second slot of the comparison header) is meant.
 */
enum class StatsComparisonItemPosition {
    FIRST,
    SECOND
}
