/*
 * The second tie-breaker: matches with equal rank and kickoffDate are ordered by the text of
 * groupName.
 */
package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.match.ui.data.MatchUnitUiModel

internal class AllMatchesCardComparatorThenBy2(
    private val previous: AllMatchesCardComparatorThenBy1
) : Comparator<MatchUnitUiModel> {
    override fun compare(
        o1: MatchUnitUiModel,
        o2: MatchUnitUiModel,
    ): Int {
        val primary = previous.compare(o1, o2)

        if (primary != 0) return primary

        // toString() compares the names as text, so "Group 10" sorts before "Group 2".
        return compareValues(
            o1.placementInformation.groupName.toString(),
            o2.placementInformation.groupName.toString(),
        )
    }
}
