package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.common.models.PlayerStatistic

// orders descending by the value of the first statistic
internal class CompstatsValueComparator : Comparator<PlayerStatistic> {
    /**
     * Larger values sort first. Throws if either player has an empty statistics list.
     */
    override fun compare(o1: PlayerStatistic, o2: PlayerStatistic) = compareValues(o2.statistics.first().value, o1.statistics.first().value)
}
