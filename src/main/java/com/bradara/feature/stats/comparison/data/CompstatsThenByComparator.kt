/*
 * Orders player statistics by the wrapped value comparator, and falls back to the player's
 * localized name only when the two values tie.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.common.models.PlayerStatistic

internal class CompstatsThenByComparator(private val primaryComparator: CompstatsValueComparator) : Comparator<PlayerStatistic> {
    override fun compare(o1: PlayerStatistic, o2: PlayerStatistic): Int {
        val primaryComparison = primaryComparator.compare(o1, o2)
        return if (primaryComparison != 0) {
            primaryComparison
        } else {
            // compareValues puts a null player, and so a null name, before any named one.
            compareValues(o1.player?.getLocalizedName(), o2.player?.getLocalizedName())
        }
    }
}
