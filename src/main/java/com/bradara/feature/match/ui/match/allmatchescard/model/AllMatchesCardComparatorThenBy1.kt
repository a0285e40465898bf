/*
 * The first tie-breaker: when statuses rank equal, matches are ordered by kickoffDate, earliest
 * first.
 */
package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.match.ui.data.MatchUnitUiModel

internal class AllMatchesCardComparatorThenBy1(
    private val previous: AllMatchesCardComparatorCompareBy1
) : Comparator<MatchUnitUiModel> {
    override fun compare(
        o1: MatchUnitUiModel,
        o2: MatchUnitUiModel,
    ): Int {
        val primary = previous.compare(o1, o2)

        // A non-zero status result is returned as is, so kickoff only orders matches of equal
        // rank.
        if (primary != 0) return primary

        return compareValues(
            o1.placementInformation.kickoffDate,
            o2.placementInformation.kickoffDate
        )
    }
}
